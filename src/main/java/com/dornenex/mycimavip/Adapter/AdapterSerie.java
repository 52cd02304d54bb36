/*
 * Shows series episodes as tiles with an image and an episode label, plus a click callback.
 * setSeries or addtoolde change the held list and refresh all rows. onBindViewHolder fills each
 * tile from the Serie at that position and sends the clicked Serie to the ItemOnClickListner given
 * at construction. Rows are built from item_serie.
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

public class AdapterSerie extends RecyclerView.e_2<AdapterSerie.MyViewHolder>{

    /**
     * Begins empty. setSeries swaps in the caller's list by reference, so that list and this
     * adapter share the same contents.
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

    public AdapterSerie(ItemOnClickListner item) {
        this.item = item;
    }

    /**
     * With 6 series held and 4 given, the 4 are appended for a total of 10. With none held, the
     * given list becomes the held list through setSeries.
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

    public ArrayList<Serie> getSeries() {
        return series;
    }

    public void setSeries(ArrayList<Serie> series) {
        this.series = series;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterSerie.MyViewHolder holder, int position) {
        Serie serie = series.get(position);
        // The label is a fixed prefix followed by the value from getEsp. String concatenation
        // means a null value shows as "null".
        holder.esp.setText(" حلقة "+serie.getEsp());
        // The image value is passed straight to t_2 with no placeholder branch, unlike the movie
        // tiles, so an empty value is not replaced here.
        t_2.d().e(serie.getImg()).c(holder.img,null);
        holder.itemView.setOnClickListener(v -> {
            item.onItemClick(serie);
        });
    }

    @NonNull
    @Override
    public AdapterSerie.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passes item_serie and the parent to x0_2.g and wraps the returned view in a holder that
        // looks up image and esp.
        View view  = x0_2.g(parent,R.layout.item_serie,parent,false);
        return new AdapterSerie.MyViewHolder(view);
    }

    public interface ItemOnClickListner{
        void onItemClick(Serie episode);
    }
}
