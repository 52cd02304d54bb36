/*
 * Lists Info2 entries by name as text rows inflated from item_list. Each bind attaches a
 * SwitchClickListener of type 0, which reads this adapter's items and listener at click time to
 * report the clicked Info2.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.mycimavip.R;

import java.util.ArrayList;

import app.model.Info2;

public final class TextItemAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty and has no setter; callers change this public list and notify the adapter
     * themselves.
     */
    public ArrayList<Info2> items = new ArrayList<>();
    public TextItemListener listener;

    public interface TextItemListener {
        void onItemClick(Info2 item);
    }
    public final class TextItemViewHolder extends RecyclerView.ViewHolder {
        public TextView text;
        
        public TextItemViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.text_1);
        } 
	}

    public TextItemAdapter(TextItemListener listener) {
        this.listener = listener;
    }

  

    @Override
    public final int getItemCount() {
        return items.size();}
		
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TextItemViewHolder holder = (TextItemViewHolder)viewHolder;
        holder.text.setText(items.get(position).name);
        // Replaced on each bind, so a recycled row reports its current position.
        holder.itemView.setOnClickListener(new SwitchClickListener(this, position, 0));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list, parent, false);

        return new TextItemViewHolder(view);
    }
}
