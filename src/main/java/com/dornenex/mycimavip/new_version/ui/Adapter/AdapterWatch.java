/*
 * RecyclerView adapter that shows each Info entry's name as one text row. setInfos replaces the
 * list and rebinds all rows, and a tap on a row is passed to the ItemOnClickListner given to the
 * constructor.
 */
package com.dornenex.mycimavip.new_version.ui.Adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.x0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.mycimavip.R;
import com.dornenex.scraping.model.Info;

import java.util.ArrayList;

public class AdapterWatch extends RecyclerView.e_2<AdapterWatch.MyViewHoledr> {

    /**
     * Holds the list passed to setInfos rather than a copy, so changes made by the caller only
     * show after a notify call.
     */
    public ArrayList<Info> infos = new ArrayList<>();
    public AdapterWatch.ItemOnClickListner item;

    public AdapterWatch(AdapterWatch.ItemOnClickListner item) {
        this.item = item;
    }

    @Override
    public int getItemCount() {
        return infos.size();
    }

    public void setInfos(ArrayList<Info> infos) {
        this.infos = infos;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(AdapterWatch.MyViewHoledr holder, int position) {
        holder.textView.setText(infos.get(position).getName());
        // The entry is fetched when the tap happens, from the list held at that moment, at the
        // position captured when the row was bound.
        holder.itemView.setOnClickListener(view -> {
            item.onItemClick(infos.get(position));
        });
    }

    @Override
    public AdapterWatch.MyViewHoledr onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AdapterWatch.MyViewHoledr(x0_2.g(parent, R.layout.item_watch, parent, false));
    }

    /**
     * Caches the text view once per created view so binding does not look it up again.
     */
    public class MyViewHoledr extends RecyclerView.b0 {
        public TextView textView;

        public MyViewHoledr(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id_2.text_1);
        }
    }

    public interface ItemOnClickListner {
        void onItemClick(Info info);
    }
}
