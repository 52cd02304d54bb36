/*
 * Lists downloaded videos in a RecyclerView. Each row shows an ApiConfig's title, a duration
 * parsed from its appId string, and a thumbnail that Glide decodes from the local file at its url.
 * Clicks go to a NavClickListener given this adapter, the row position and type code 1.
 */
package app.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.ApiConfig;
import app.screens.DownloadsAdapterListener;

import com.bumptech.glide.Glide;
import com.dornenex.mycimavip.R;

import java.io.File;
import java.util.ArrayList;

public final class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.DownloadViewHolder> {

    public OnDownloadClickListener listener;
    public ArrayList<ApiConfig> items = new ArrayList<>();

    public interface OnDownloadClickListener {
    }

    /**
     * The DownloadsAdapterListener is stored as an OnDownloadClickListener, so that class must
     * implement this interface for the assignment to compile.
     */
    public DownloadAdapter(DownloadsAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public DownloadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_download_vidio, parent, false);
        return new DownloadViewHolder(view);
    }

    /**
     * Splits a millisecond count into hours, minutes and seconds, dropping any fraction at the int
     * cast; the hours field appears only when it is nonzero. For example, 125000 gives 0 h, 2 min,
     * 5 s and so "02:05", while 3800000 gives 1 h, 3 min, 20 s and so "01:03:20".
     */
    public static String formatDuration(final double millis) {
        Log.d("TAG", "timeConversion: " + millis);
        final int totalMillis = (int) millis;
        final int hours = totalMillis / 3600000;
        final int minutes = totalMillis / 60000 % 60;
        final int seconds = totalMillis % 60000 / 1000;

        return (hours > 0) ? String.format("%02d:%02d:%02d", hours, minutes, seconds) : String.format("%02d:%02d", minutes, seconds);
    }

    public final class DownloadViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView durationView;
        public ImageView thumbnailView;

        public DownloadViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.name);
            durationView = itemView.findViewById(R.id.durée);
            thumbnailView = itemView.findViewById(R.id.image);
        }
    }

    @Override
    public void onBindViewHolder(DownloadViewHolder holder, int position) {
        holder.titleView.setText(items.get(position).title);
        // appId carries the duration in milliseconds as text; a value that is not numeric makes
        // parseDouble throw NumberFormatException during binding.
        if (items.get(position).appId == null) {
            // fallback duration when none is stored
            double millis = Double.parseDouble("3800000");
            holder.durationView.setText(formatDuration(millis));
        } else {
            double millis = Double.parseDouble(items.get(position).appId);
            holder.durationView.setText(formatDuration(millis));
        }
        Log.d("TAG", "onBindViewHolder: " + items.get(position).url);
        Glide.with(holder.itemView).asBitmap().load(new File(items.get(position).url)).into(holder.thumbnailView);
        holder.itemView.setOnClickListener(new NavClickListener(DownloadAdapter.this,
                position, 1));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
