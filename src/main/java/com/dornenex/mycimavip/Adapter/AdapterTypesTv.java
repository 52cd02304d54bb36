/*
 * Lists type choices as focusable text cards whose colour follows focus, with a click callback.
 * setArrayList is the only way to change the data and it refreshes every row. onBindViewHolder
 * writes the Info name, toggles the card colour on focus changes and reports clicks to the
 * ItemOnClickListner given at construction. onCreateViewHolder builds rows from item_esp and makes
 * them focusable.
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

public class AdapterTypesTv extends RecyclerView.e_2<AdapterTypesTv.MyViewHolder>{
    /**
     * Private and empty until setArrayList replaces it with the caller's list reference.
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

    public AdapterTypesTv(ItemOnClickListner item) {
        this.item = item;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Replaces the data as a whole rather than adding to it. The full refresh means every visible
     * card is bound again, and its focus listener set again.
     */
    public void setArrayList(ArrayList<Info> arrayList) {
        this.arrayList = arrayList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterTypesTv.MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.textView.setText(arrayList.get(position).getName());
        // The listener is set on each bind, so the colour logic follows the row's current
        // position. A focused card takes the first fixed colour and logs its position; an
        // unfocused card returns to the second.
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
        // Looks up arrayList.get(position) at click time with the position captured at bind. The
        // item reported is the one at that index in whichever list is held when the tap happens.
        holder.itemView.setOnClickListener(v -> {
            item.onItemClick(arrayList.get(position));
        });
    }

    @NonNull
    @Override
    public AdapterTypesTv.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_esp,parent,false);
        view.setFocusable(true);
        // Lets the card take focus both from a remote and in touch mode; otherwise onFocusChange
        // would not fire and the colours would not switch.
        view.setFocusableInTouchMode(true);
        return new AdapterTypesTv.MyViewHolder(view);
    }

    public interface ItemOnClickListner{
        void onItemClick(Info episode);
    }
}
