/*
 * Shows a flat list of Info entries as buttons, built by setAllTypes from one TypeMoviesAll: first
 * an entry made from getTemps if present, then every entry of getAllTypes, then the country,
 * quality and tasnife entries when each is non-null, in that order. A click on a row's button
 * hands that row's Info to the ItemOnClickListner given at construction. The list is never cleared
 * here, so each setAllTypes call appends after whatever is already held.
 */
package com.dornenex.mycimavip.Adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.fragment.app.x0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.mycimavip.Model.Info;
import com.dornenex.mycimavip.Model.TypeMoviesAll;
import com.dornenex.mycimavip.R;

import java.util.ArrayList;

public class AdapterDownload extends RecyclerView.e_2<AdapterDownload.MyViewHolder> {
    public ArrayList<Info> allTypes = new ArrayList<>();
    private ItemOnClickListner item;

    public AdapterDownload(ItemOnClickListner item) {
        this.item = item;
    }

    @Override
    public int getItemCount() {
        return allTypes.size();
    }

    /**
     * Null parts are skipped, but getAllTypes is read with size() and no null check. Example:
     * temps set, two types, only quality set gives four rows in order: temps, type one, type two,
     * quality.
     */
    public void setAllTypes(TypeMoviesAll typeMoviesAll){
        if (typeMoviesAll.getTemps()!= null){
            // The temps value is not an Info itself, so it is wrapped in a new Info whose second
            // constructor argument is null.
            allTypes.add(new Info(typeMoviesAll.getTemps(),null));
        }
        if (typeMoviesAll.getAllTypes().size()!= 0){
            allTypes.addAll(typeMoviesAll.getAllTypes());
        }
        if (typeMoviesAll.getContry()!= null){
            allTypes.add(typeMoviesAll.getContry());
        }
        if (typeMoviesAll.getQuality()!= null){
            allTypes.add(typeMoviesAll.getQuality());
        }
        if (typeMoviesAll.getTasnife()!= null){
            allTypes.add(typeMoviesAll.getTasnife());
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull  MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.materialButton.setText(allTypes.get(position).getName());
        holder.materialButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Info is looked up again by the position captured at bind time, so the click
                // reads the list as it stands when clicked.
                item.onItemClick(allTypes.get(position));
            }
        });
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull   ViewGroup parent, int viewType) {
        return new AdapterDownload.MyViewHolder(x0_2.g(parent, R.layout.types_button,parent,false));
    }

    public class MyViewHolder extends RecyclerView.b0{
        public Button materialButton;
        public MyViewHolder(@NonNull  View itemView) {
            super(itemView);
            materialButton = (Button) itemView.findViewById(R.id.button);
        }
    }
    public interface ItemOnClickListner {
        void onItemClick(Info Info);
    }
}
