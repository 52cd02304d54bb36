/*
 * Lists Epso episodes as focusable cards meant for moving by focus: a card takes one fixed color
 * while focused and another once focus leaves it. onCreateViewHolder makes each row view
 * focusable, which the focus listener set in onBindViewHolder depends on, since a view that cannot
 * take focus never reports a change. setArrayList adopts the caller's list and redraws; a click
 * passes the row's Epso to the listener given at construction.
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

import com.dornenex.mycimavip.Model.Epso;
import com.dornenex.mycimavip.R;

import java.util.ArrayList;

public class AdapterEspoTv extends RecyclerView.e_2<AdapterEspoTv.MyViewHolder> {
    private ItemOnClickListner item;
    private ArrayList<Epso> arrayList = new ArrayList<>();

    public AdapterEspoTv(ItemOnClickListner item) {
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
    public void onBindViewHolder(@NonNull MyViewHolder holder,
            @SuppressLint("RecyclerView") int position) {
        holder.textView.setText(arrayList.get(position).getName());
        // Each bind sets a new listener that replaces the old one, so a recycled view reports only
        // for its current position. The unfocused color is applied only when focus is lost, so a
        // card that was never focused keeps the layout's own background.
        holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    holder.CardViewesp.setCardBackgroundColor(Color.parseColor("#ED0C10"));
                    Log.d("TAG", "onFocusChange: " + position);
                } else {
                    holder.CardViewesp.setCardBackgroundColor(Color.parseColor("#e3bf59"));
                }
            }
        });
        holder.itemView.setOnClickListener((u) -> {
            item.onItemClick(arrayList.get(position));
        });
    }

    @NonNull @Override public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_esp, parent, false);
        view.setFocusable(true);
        // Also focusable in touch mode, so a row can hold focus after touch input as well as key
        // input.
        view.setFocusableInTouchMode(true);
        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.b0 {
        public TextView textView;
        public CardView CardViewesp;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.name);
            CardViewesp = itemView.findViewById(R.id.CardViewesp);
        }
    }

    public interface ItemOnClickListner {
        void onItemClick(Epso Description);
    }
}
