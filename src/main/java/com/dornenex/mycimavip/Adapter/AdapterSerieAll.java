/*
 * Shows series as tiles with an image and episode label, matching the other series adapter but
 * built from item_serie_all. The held list changes only through setSeries, or addtoolde which
 * appends or adopts, and both end in notifyDataSetChanged. onBindViewHolder fills each tile and
 * sends the clicked Serie to the ItemOnClickListner given at construction.
 */
package com.dornenex.mycimavip.Adapter;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.x0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.mycimavip.Model.Serie;
import com.dornenex.mycimavip.R;

import java.util.ArrayList;

import v9.t_2;

public class AdapterSerieAll extends RecyclerView.e_2<AdapterSerieAll.MyViewHolder>{

    /**
     * Starts as an empty list. After setSeries it is the very list the caller passed, not a copy.
     */
    public ArrayList<Serie> series = new ArrayList<>();
    public class MyViewHolder extends RecyclerView.b0 {
        public ImageView img ;
        public TextView esp ;

        /**
         * Initializes a new instance of the RecyclerView.b0 class with the
         * provided item view.
         *
         * @param itemView The <c>RecyclerView.b0.itemView</c> for the view
         *                 holder. This value cannot be <code>null</code>.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.image);
            esp = itemView.findViewById(R.id.esp);
        }
    }

    public ItemOnClickListner item ;

    public AdapterSerieAll(ItemOnClickListner item) {
        this.item = item;
    }

    /**
     * A non-empty held list grows in place, so 3 held plus 5 given leaves 8. An empty one is
     * replaced by the given list, which then stays shared with the caller.
     */
    public void addtoolde(ArrayList<Serie> movieArrayList){
        if (series.size() > 0){
            Log.d("TAG", "addtoolde: add new item");
            series.addAll(movieArrayList);
            notifyDataSetChanged();
        } else {
            Log.d("TAG", "addtoolde:first add");
            setSeries(movieArrayList);

        }
    }

    @Override
    public int getItemCount() {
        return series.size();
    }

    /**
     * Gives back the live list, so callers can read the current count without a copy.
     */
    public ArrayList<Serie> getSeries() {
        return series;
    }

    public void setSeries(ArrayList<Serie> series) {
        this.series = series;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterSerieAll.MyViewHolder holder, int position) {
        Serie serie = series.get(position);
        // Builds the label from a fixed prefix and getEsp, so an episode value of 7 is shown after
        // that prefix.
        holder.esp.setText(" حلقة "+serie.getEsp());
        // No empty-value check here: whatever getImg returns goes straight to t_2 for holder.img.
        t_2.d().e(serie.getImg()).c(holder.img,null);
        // The captured Serie is reported, so the callback gets the item shown in this tile when it
        // was bound.
        holder.itemView.setOnClickListener(v -> {
            item.onItemClick(serie);
        });
    }

    @NonNull
    @Override
    public AdapterSerieAll.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view  = x0_2.g(parent,R.layout.item_serie_all,parent,false);
        return new AdapterSerieAll.MyViewHolder(view);
    }

    public interface ItemOnClickListner{
        void onItemClick(Serie episode);
    }
}
