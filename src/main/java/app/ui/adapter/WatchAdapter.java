/*
 * Shows a list of Info entries as text rows from item_watch, each labelled with the entry's name.
 * Callers fill the public items list. Each bound row gets a SwitchClickListener built from this
 * adapter, the row position and the fixed value 1, and the OnWatchClickListener given at
 * construction is kept in the public listener field.
 */
package app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.mycimavip.R;
import com.dornenex.scraping.model.Info;

import java.util.ArrayList;

import app.adapter.SwitchClickListener;

public final class WatchAdapter
        extends RecyclerView.Adapter<WatchAdapter.WatchHolder> {
    public OnWatchClickListener listener;
    public ArrayList<Info> items;

    public WatchAdapter(OnWatchClickListener watchClickListener) {
        // Starts empty, so nothing is drawn until entries are added to items and the adapter is
        // notified.
        this.items = new ArrayList<>();
        this.listener = watchClickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public WatchAdapter.WatchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WatchAdapter.WatchHolder(android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_watch, parent, false));
    }

    @Override
    public void onBindViewHolder(WatchHolder holder, int i) {
        holder.textView.setText(items.get(i).getName());
        holder.itemView.setOnClickListener(new SwitchClickListener(this, i, 1));
    }


    public interface OnWatchClickListener {
        void onWatchClick(Info info);
    }

    public final class WatchHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public WatchHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.text_1);
        }
    }
}
