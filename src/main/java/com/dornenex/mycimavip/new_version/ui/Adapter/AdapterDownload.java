/*
 * Shows a list of Info entries as single text rows in a RecyclerView and reports the tapped row's
 * Info to the listener given at construction. setInfos replaces the whole list and redraws every
 * row; there is no partial update.
 */
package com.dornenex.mycimavip.new_version.ui.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.mycimavip.R;
import com.dornenex.scraping.model.Info;

import java.util.ArrayList;

public class AdapterDownload extends RecyclerView.Adapter<AdapterDownload.MyViewHoledr> {
    public ArrayList<Info> infos = new ArrayList<>();
    public ItemOnClickListner item;

    public AdapterDownload(ItemOnClickListner item) {
        this.item = item;
    }

    @Override
    public int getItemCount() {
        return infos.size();
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show
     * after the next redraw.
     */
    public void setInfos(ArrayList<Info> infos) {
        this.infos = infos;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHoledr holder,final int i) {
        holder.textView.setText(infos.get(i).getName());
        // The handler uses the bind-time position but reads infos at tap time, so it resolves
        // against whichever list is current then; setInfos rebinds rows to keep the two matched.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                item.onItemClick(infos.get(i));

            }
        });

    }

    @Override
    public MyViewHoledr onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHoledr(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list , parent,false));
    }
    public class MyViewHoledr extends RecyclerView.ViewHolder{
        public TextView textView;
        public MyViewHoledr(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.text_1);
        }
    }
    public interface ItemOnClickListner{
        void onItemClick(Info i);
    }
}
