/*
 * Lists watch options as plain text rows. Tapping a row sends its Info to the ItemOnClickListner
 * given at construction. setInfos replaces the list and refreshes every row, and rows are built
 * from item_watch.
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

public class AdapterWatch extends RecyclerView.e_2<AdapterWatch.MyViewHoledr>{

    /**
     * Empty until setInfos stores the caller's list by reference, so no rows show before then.
     */
    public ArrayList<Info> infos = new ArrayList<>();

    public class MyViewHoledr extends RecyclerView.b0 {
        public TextView textView ;

        /**
         * Initializes a new instance of the RecyclerView.b0 class with the
         * provided item view.
         *
         * @param itemView The <c>RecyclerView.b0.itemView</c> for the view
         *                 holder. This value cannot be <code>null</code>.
         */
        public MyViewHoledr(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.text_1);
        }
    }

    public ItemOnClickListner item;

    public AdapterWatch(ItemOnClickListner item) {
        this.item = item;
    }

    @Override
    public int getItemCount() {
        return infos.size();
    }

    /**
     * Swaps the whole list. An empty list clears the rows, and there is no append path.
     */
    public void setInfos(ArrayList<Info> infos) {
        this.infos = infos;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterWatch.MyViewHoledr holder, int position) {
        holder.textView.setText(infos.get(position).getName());
        holder.itemView.setOnClickListener(v -> {
            // Reads infos.get(position) when the tap happens, so the result depends on the list
            // held at that moment, not on the list at bind time.
            item.onItemClick(infos.get(position));
        });
    }

    @NonNull
    @Override
    public AdapterWatch.MyViewHoledr onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passes item_watch and the parent to x0_2.g; the holder then finds text_1 in the returned
        // view.
        View view =  x0_2.g(parent, R.layout.item_watch,parent,false);
        return new AdapterWatch.MyViewHoledr(view);
    }

    public interface ItemOnClickListner{
        void onItemClick(Info items);
    }
}
