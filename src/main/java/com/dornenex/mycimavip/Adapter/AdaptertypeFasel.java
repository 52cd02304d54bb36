/*
 * Shows type choices as buttons labelled from Info names, using the Info type from the domain
 * model package. setAllTypes replaces the list and refreshes all rows. onBindViewHolder sets the
 * label and wires the button's click to the ItemOnClickListner given at construction. Rows are
 * built from types_button.
 */
package com.dornenex.mycimavip.Adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.fragment.app.x0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.domain.model.Info;
import com.dornenex.mycimavip.R;

import java.util.ArrayList;

public class AdaptertypeFasel extends RecyclerView.e_2<AdaptertypeFasel.MyViewHolder>{

    /**
     * Empty until setAllTypes stores the caller's list by reference.
     */
    public ArrayList<Info> allTypes = new ArrayList<>();

    public class MyViewHolder extends RecyclerView.b0 {
        public Button materialButton;


        /**
         * Initializes a new instance of the RecyclerView.b0 class with the
         * provided item view.
         *
         * @param itemView The <c>RecyclerView.b0.itemView</c> for the view
         *                 holder. This value cannot be <code>null</code>.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            materialButton = itemView.findViewById(R.id.button);
        }
    }

    private ItemOnClickListner item;

    public AdaptertypeFasel(ItemOnClickListner item) {
        this.item = item;
    }

    @Override
    public int getItemCount() {
        return allTypes.size();
    }

    /**
     * Swaps the whole list and refreshes all rows. An empty list leaves no buttons.
     */
    public void setAllTypes(ArrayList<Info> allTypes) {
        this.allTypes = allTypes;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull AdaptertypeFasel.MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.materialButton.setText(allTypes.get(position).getName());
        // The listener sits on the button rather than the row view, so only taps that land on the
        // button are reported. The Info is read from allTypes at click time using the captured
        // position.
        holder.materialButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.onItemClick(allTypes.get(position));
            }
        });
    }

    @NonNull
    @Override
    public AdaptertypeFasel.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passes types_button and the parent to x0_2.g; the holder then finds the button inside
        // the returned view.
        View view = x0_2.g(parent,R.layout.types_button,parent,false);
        return new AdaptertypeFasel.MyViewHolder(view);
    }

    public interface ItemOnClickListner{
        void onItemClick(Info info);
    }
}
