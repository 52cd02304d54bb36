/*
 * Lists Epso episodes as cards showing each name, and gives a fixed highlight color to every card
 * whose name equals the static ScrapingSeries.selectedesp. setArrayList adopts the caller's list
 * and redraws every row, and a click passes the row's Epso to the listener given at construction.
 */
package com.dornenex.mycimavip.Adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.x0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.mycimavip.Model.Epso;
import com.dornenex.mycimavip.R;
import com.dornenex.mycimavip.Scraping.ScrapingSeries;

import java.util.ArrayList;

public class AdapterEspo extends RecyclerView.e_2<AdapterEspo.MyViewHolder> {
    private ItemOnClickListner item;
    private ArrayList<Epso> arrayList = new ArrayList<>();

    public AdapterEspo(ItemOnClickListner item) {
        this.item = item;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public void setArrayList(ArrayList<Epso> arrayList) {
        this.arrayList = arrayList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.textView.setText(arrayList.get(position).getName());
        // Rows are recycled, so the else branch must restore the card color saved when the holder
        // was made; without it a reused card could keep the highlight. The match is by name, so
        // every episode sharing that name is highlighted, and getName must not return null.
        if (arrayList.get(position).getName().equals(ScrapingSeries.selectedesp))
            holder.CardViewesp.setCardBackgroundColor(Color.parseColor("#e3bf59"));
        else
            holder.CardViewesp.setCardBackgroundColor(holder.defaultCardColor);
        holder.itemView.setOnClickListener((u) -> {
            item.onItemClick(arrayList.get(position));
        });
    }

    @NonNull @Override public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(x0_2.g(parent, R.layout.item_eps, parent, false));
    }

    public class MyViewHolder extends RecyclerView.b0 {
        public TextView textView;
        public CardView CardViewesp;
        /**
         * Read once in the constructor, before any bind recolors the card, so it holds the
         * layout's own card color.
         */
        private ColorStateList defaultCardColor;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.esptext);
            CardViewesp = itemView.findViewById(R.id.CardViewesp);
            defaultCardColor = CardViewesp.getCardBackgroundColor();
        }
    }

    public interface ItemOnClickListner {
        void onItemClick(Epso Description);
    }
}
