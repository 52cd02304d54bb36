/*
 * Lists the episodes of a series as Picasso thumbnails, with an Arabic label before each episode
 * number. A click goes through an ItemClickListener with type 1, which passes the bound Serie to
 * listener.onSeasonClick.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import app.model.Serie;

import com.dornenex.mycimavip.R;

import java.util.ArrayList;

public final class SeasonAdapter extends RecyclerView.Adapter<SeasonAdapter.SeasonViewHolder> {

    public OnSeasonClickListener listener;
    public ArrayList<Serie> items = new ArrayList<>();

    public SeasonAdapter(OnSeasonClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the list reference with the caller's own list instead of copying it, so later
     * changes to that list show up on the next redraw. The full redraw is needed because no
     * per-item change is reported.
     */
    public void setItems(ArrayList<Serie> items) {
        this.items = items;
        notifyDataSetChanged();
    }


    public interface OnSeasonClickListener {
        void onSeasonClick(Serie serie);
    }

    @Override
    public SeasonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_serie, parent, false);
        return new SeasonViewHolder(view);
    }

    public final class SeasonViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView episodeTextView;

        public SeasonViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.image);
            episodeTextView = view.findViewById(R.id.esp);
        }
    }

    @Override
    public void onBindViewHolder(SeasonViewHolder holder, int position) {
        Serie serie = items.get(position);
        // The esp value is appended after a fixed label padded with a space on each side.
        holder.episodeTextView.setText(" حلقة "+serie.esp);
        Picasso.get()
                .load(serie.img)
                .into(holder.imageView,null);
        holder.itemView.setOnClickListener(
            new ItemClickListener(SeasonAdapter.this, serie, 1)
        );
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
