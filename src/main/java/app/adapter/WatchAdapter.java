/*
 * Lists Info2 names as plain text rows and passes clicks to a NavClickListener given this adapter,
 * the row position and type code 3. Unlike QualityAdapter and EspAdapter, it sets no focus
 * handling, so rows follow the focus settings of the item_watch layout.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Info2;

import com.dornenex.mycimavip.R;

import java.util.ArrayList;

public final class WatchAdapter extends RecyclerView.Adapter<WatchAdapter.WatchViewHolder> {

    public OnWatchClickListener listener;
    public ArrayList<Info2> items = new ArrayList<>();

    public interface OnWatchClickListener {
        void onWatchClick(Info2 info);
    }

    public WatchAdapter(OnWatchClickListener listener) {
        this.listener = listener;
    }

    @Override
    public WatchAdapter.WatchViewHolder onCreateViewHolder(ViewGroup nonnull, final int viewType) {
        View view = LayoutInflater.from(nonnull.getContext()).inflate(R.layout.item_watch, nonnull, false);
        return new WatchAdapter.WatchViewHolder(view);
    }

    public final class WatchViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public WatchViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.text_1);
        }
    }


    @Override
    public void onBindViewHolder(WatchViewHolder holder, int position) {
        // Only the name is shown, and the click keeps just the index, so items must not change
        // order between bind and click.
        holder.textView.setText(items.get(position).name);
        holder.itemView.setOnClickListener(
                new NavClickListener(WatchAdapter.this, position, 3)
        );
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

}
