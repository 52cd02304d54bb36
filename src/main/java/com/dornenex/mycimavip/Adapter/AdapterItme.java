/*
 * Lists Info entries as single text rows, showing each name, and hands the tapped row's Info to
 * the listener set at construction. setInfos keeps the caller's list itself rather than a copy and
 * redraws every row, so later changes the caller makes to that list are what the next bind reads.
 */
package com.dornenex.mycimavip.Adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.x0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.mycimavip.Model.Info;
import com.dornenex.mycimavip.R;

import java.util.ArrayList;

public class AdapterItme extends RecyclerView.e_2<AdapterItme.MyViewHomder> {

    public ArrayList<Info> infos = new ArrayList<>();
    public AdapterItme.ItemOnClickListner item;

    public AdapterItme(AdapterItme.ItemOnClickListner item) {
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
    public void onBindViewHolder(@NonNull MyViewHomder holder, int position) {
        holder.textView.setText(infos.get(position).getName());
        holder.itemView.setOnClickListener((u) -> {
            // The entry is read again by the bound position, so the click sees the list as it is
            // at click time.
            item.onItemClick(infos.get(position));
        });
    }

    @NonNull @Override public MyViewHomder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHomder(x0_2.g(parent,R.layout.item_list,parent,false));
    }

    public class MyViewHomder extends RecyclerView.b0 {
        public TextView textView ;

        public MyViewHomder(@NonNull View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.text_1);
        }
    }

    public interface ItemOnClickListner {
        void onItemClick(Info Description);
    }
}
