/*
 * Shows Info entries as a list of buttons labelled with each entry's name and passes the tapped
 * entry to the listener given at construction. It inflates the same types_button layout as the
 * filter buttons but draws no selection highlight, so every button looks the same.
 */
package com.dornenex.mycimavip.new_version.ui.Adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.mycimavip.R;
import com.dornenex.scraping.model.Info;

import java.util.ArrayList;

public class AdapterInfo extends RecyclerView.Adapter<AdapterInfo.MyViewHolder> {
    public ArrayList<Info> items = new ArrayList<>();
    public int row_index ;
    private ItemOnClickListner item;
    public AdapterInfo(ItemOnClickListner item) {
        this.item = item;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public ArrayList<Info> getItems() {
        return items;
    }

    /**
     * Stores the given list itself and redraws every button.
     */
    public void setItems(ArrayList<Info> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.materialButton.setText(items.get(position).getName());
        holder.materialButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is captured at bind time and the entry is read from items when the
                // tap happens.
                item.onItemClick(items.get(position));

            }
        });


    }

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        @SuppressLint("ResourceType") View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.types_button , parent , false);
        return new MyViewHolder(view);
    }
    public class MyViewHolder extends RecyclerView.ViewHolder{
        public Button materialButton;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            materialButton = itemView.findViewById(R.id.button);
        }
    }
    public interface ItemOnClickListner{
        void onItemClick(Info info);
    }
}
