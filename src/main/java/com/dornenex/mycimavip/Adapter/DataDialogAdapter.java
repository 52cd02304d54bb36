/*
 * Shows a list of Info names as focusable rows and reports the tapped row's Info to the listener
 * given in the constructor. Focus changes recolour the row's line1 view gray or white. setInfos
 * swaps in a new list and redraws every row.
 */
package com.dornenex.mycimavip.Adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.scraping.model.Info;
import com.dornenex.mycimavip.R;

import java.util.ArrayList;

public class DataDialogAdapter extends RecyclerView.Adapter<DataDialogAdapter.MyViewHoledr> {

    /**
     * Starts empty, so getItemCount returns 0 until setInfos is called.
     */
    public ArrayList<Info> infos;
    public ItemOnClickListner item;

    public DataDialogAdapter(ItemOnClickListner item) {
        this.infos = new ArrayList<>();
        this.item = item;
    }

    @Override
    public int getItemCount() {
        return infos.size();
    }

    /**
     * Keeps the caller's list by reference, so later edits to it show only after another notify
     * call.
     */
    public void setInfos(ArrayList<Info> infos) {
        this.infos = infos;
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(MyViewHoledr holder, final int position) {

        holder.textView.setText(infos.get(position).getName());

        // While a row holds focus, line1 is gray. When the row loses focus, line1 goes back to
        // white.
        holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    holder.line1.setBackgroundColor(Color.GRAY);
                } else {
                      holder.line1.setBackgroundColor(Color.WHITE);
                }

            }
        });



        // Captures the bind-time position and reads infos at click time, so the row must not move
        // between binding and clicking.
        holder.itemView.setOnClickListener(view-> {
                        item.onItemClick(infos.get(position));
                    });


    }

    @Override
    public MyViewHoledr onCreateViewHolder(ViewGroup parent, int viewType) {
       View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_movie_tv, parent, false);

        // Both flags let rows take focus even in touch mode, and the focus listener in
        // onBindViewHolder depends on that.
        v.setFocusable(true);
        v.setFocusableInTouchMode(true);

        return new MyViewHoledr(v);
    }

    public class MyViewHoledr extends RecyclerView.ViewHolder {
        public TextView textView;
        public LinearLayout line1;
        public MyViewHoledr(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.text_1);
            line1 = itemView.findViewById(R.id.line1);
        }
    }

    public interface ItemOnClickListner{
        void onItemClick(Info info);
    }
}
