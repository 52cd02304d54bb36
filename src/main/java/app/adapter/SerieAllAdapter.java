/*
 * Shows a growing list of Serie thumbnails loaded by Picasso, each with its episode label, and
 * appends pages through addItems. Each row's click goes to a MovieClickListener given this
 * adapter, the bound Serie and type code 2.
 */
package app.adapter;

import android.util.Log;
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

public final class SerieAllAdapter extends RecyclerView.Adapter<SerieAllAdapter.SerieAllViewHolder> {

    public OnSerieAllClickListener listener;
    public ArrayList<Serie> items = new ArrayList<>();

    /**
     * When items is empty, the passed list becomes the adapter's list by reference; otherwise its
     * entries are appended. Passing the list the adapter already holds duplicates every entry.
     * Both paths redraw all rows.
     */
    public void addItems(ArrayList<Serie> list) {
        if (items.size() > 0) {
            Log.d("TAG", "addtoolde: add new item");
            items.addAll(list);
            notifyDataSetChanged();
        } else {
            Log.d("TAG", "addtoolde:first add");
            items = list;
            notifyDataSetChanged();
        }
    }

    public interface OnSerieAllClickListener {
        void onSerieAllClick(Serie serie);
    }

    public SerieAllAdapter(OnSerieAllClickListener listener) {
        this.listener = listener;
    }

    @Override
    public SerieAllViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows use the item_serie_all layout, which must contain the image and esp views the
        // holder looks up.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_serie_all, parent, false);
        return new SerieAllViewHolder(view);
    }

    public final class SerieAllViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView episodeTextView;

        public SerieAllViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.image);
            episodeTextView = view.findViewById(R.id.esp);
        }
    }

    @Override
    public void onBindViewHolder(SerieAllViewHolder holder, int position) {
        Serie model = items.get(position);
        // The label text matches SeasonAdapter's, so both lists show episodes the same way.
        holder.episodeTextView.setText(" حلقة " + model.esp);
        Picasso.get()
            .load(model.img)
            .into(holder.imageView,null);
        holder.itemView.setOnClickListener(
                new MovieClickListener(SerieAllAdapter.this, model,2)
        );
    }

    @Override
    public int getItemCount() {
        return items.size();
    }



}
