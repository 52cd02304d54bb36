/*
 * Shows Item entries as a row of buttons, with at most one button highlighted as the current
 * choice. row_index holds the selected position. A click tells the listener, moves row_index to
 * the tapped position and redraws every button, so the old highlight clears and the new one is
 * drawn. Since row_index starts at 0, the first button is highlighted before any tap.
 */
package com.dornenex.mycimavip.new_version.ui.Adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.mycimavip.R;
import com.dornenex.scraping.model.Item;

import java.util.ArrayList;

public class AdapterFilter extends RecyclerView.Adapter<AdapterFilter.MyViewHolder> {
    public ArrayList<Item> items = new ArrayList<>();
    /**
     * Selected position; setItems does not reset it, so after a new list the same index stays
     * highlighted, and an index past the end highlights nothing.
     */
    public int row_index ;
    private ItemOnClickListner item;
    public AdapterFilter(ItemOnClickListner item) {
        this.item = item;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public ArrayList<Item> getItems() {
        return items;
    }

    public void setItems(ArrayList<Item> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterFilter.MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.materialButton.setText(items.get(position).getName());
        holder.materialButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is told before the selection moves, so at that moment row_index
                // still holds the previous choice.
                item.onItemClick(items.get(position));
                row_index =position;
                // A full redraw is needed because the previously highlighted holder must be
                // repainted too; redrawing only the tapped one would leave two highlighted.
                notifyDataSetChanged();

            }
        });
        // Highlight the selected button
        if(row_index == position){
            holder.materialButton.setBackgroundColor(Color.parseColor("#567845"));
            holder.materialButton.setTextColor( Color.parseColor("#ffffff"));
        }else{
            // Both branches set the background and text colours because holders are recycled;
            // without the else branch, a reused holder could keep an old highlight.
            holder.materialButton.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.materialButton.setTextColor( Color.parseColor("#000000"));
        }


    }

    @Override
    public AdapterFilter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        @SuppressLint("ResourceType") View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.types_button , parent , false);
        return new AdapterFilter.MyViewHolder(view);
    }
    public class MyViewHolder extends RecyclerView.ViewHolder{
        public Button materialButton;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            materialButton = itemView.findViewById(R.id.button);
        }
    }
    public interface ItemOnClickListner{
        void onItemClick(Item item);
    }
}
