/*
 * Lists UrlPair episodes by name in cards that can take focus. Binding gives each row a
 * FocusHighlightListener to recolor its card and a NavClickListener of type 0, which hands the
 * row's UrlPair to listener.onItemClick.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.mycimavip.R;

import java.util.ArrayList;

import app.model.UrlPair;

public final class FocusableEpisodeAdapter extends RecyclerView.Adapter {

    public  ArrayList<UrlPair> items = new ArrayList<>();
    public  FocusableItemListener listener;

    public interface FocusableItemListener  {
        void onItemClick(UrlPair item);
    }
    public final class FocusableViewHolder extends RecyclerView.ViewHolder {
		
        public TextView name;
        public CardView card;
        
        public FocusableViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            card = itemView.findViewById(R.id.CardViewesp);
        }
	}

    public FocusableEpisodeAdapter(FocusableItemListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();}
		
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        FocusableViewHolder holder = (FocusableViewHolder)viewHolder;
        holder.name.setText(items.get(position).name);
		
        // Both listeners are replaced on each bind, so recycled views pick up the new position.
        holder.itemView.setOnFocusChangeListener(new FocusHighlightListener(holder, position));
        holder.itemView.setOnClickListener(new NavClickListener(this, position,0));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_esp, parent, false);

        // Items take focus so the focus listener can highlight them
        view.setFocusable(true);
        // In touch mode a tap on an unfocused item first gives it focus, so the click listener
        // fires only on a later tap once the item is focused.
        view.setFocusableInTouchMode(true);
 
		 
        return new FocusableViewHolder(view);
    }
}
