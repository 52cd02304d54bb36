/*
 * Lists quality choices as focusable text cards whose colour follows focus. setArrayList replaces
 * the whole list and refreshes every row. onBindViewHolder writes each Info's name, swaps the card
 * colour between two fixed values as focus moves and sends the clicked Info to the
 * ItemOnClickListner given at construction. onCreateViewHolder builds rows from item_qualty and
 * makes them focusable so remote navigation can reach them.
 */
package com.dornenex.mycimavip.Adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.mycimavip.Model.Info;
import com.dornenex.mycimavip.R;

import java.util.ArrayList;

public class AdapterQualtyTv extends RecyclerView.e_2<AdapterQualtyTv.MyViewHolder>{
    /**
     * Private and replaced only through setArrayList, which stores the caller's list without
     * copying it.
     */
    private ArrayList<Info> arrayList = new ArrayList<>();

    public class MyViewHolder extends RecyclerView.b0 {
        public TextView textView ;
        public CardView CardViewesp ;


        /**
         * Initializes a new instance of the RecyclerView.b0 class with the
         * provided item view.
         *
         * @param itemView The <c>RecyclerView.b0.itemView</c> for the view
         *                 holder. This value cannot be <code>null</code>.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.name);
            CardViewesp = itemView.findViewById(R.id.CardViewesp);
        }
    }

    private ItemOnClickListner item;

    public AdapterQualtyTv(ItemOnClickListner item) {
        this.item = item;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * There is no append path here, so each call swaps the whole list. Passing an empty list
     * clears every row.
     */
    public void setArrayList(ArrayList<Info> arrayList) {
        this.arrayList = arrayList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterQualtyTv.MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.textView.setText(arrayList.get(position).getName());
        // A fresh focus listener is set on every bind. Focus paints the card one fixed colour and
        // logs the position; losing focus paints the other colour, so only the focused card stands
        // out.
        holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    holder.CardViewesp.setCardBackgroundColor(Color.parseColor("#ED0C10"));
                    Log.d("TAG", "onFocusChange: "+position);
                }else {
                    holder.CardViewesp.setCardBackgroundColor(Color.parseColor("#e3bf59"));
                }
            }
        });
        // The item is looked up by the captured position when the click happens, not when the row
        // is bound. If the list was swapped in between without a rebind, the Info at that index in
        // the new list is reported.
        holder.itemView.setOnClickListener(v -> {
            item.onItemClick(arrayList.get(position));
        });
    }

    @NonNull
    @Override
    public AdapterQualtyTv.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_qualty,parent,false);
        // Both focus flags let the card receive focus from a remote and while in touch mode, so
        // the focus colours can take effect.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        return new AdapterQualtyTv.MyViewHolder(view);
    }

    public interface ItemOnClickListner{
        void onItemClick(Info episode);
    }
}
