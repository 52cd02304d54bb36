/*
 * Binds episode entries to cards that show a thumbnail, a title and a description, each with a
 * play and a download button. Both the title and the description come from the entry's name, split
 * at its first ':' by the two private helpers. Taps on play and download send the bound entry to
 * the listener's itemWatching and itemDownload respectively.
 */
package com.dornenex.mycimavip.new_version.ui.Adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dornenex.mycimavip.R;
import com.dornenex.scraping.model.Espo;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class AdapterEspo extends RecyclerView.Adapter<AdapterEspo.MyViewHolder> {
    public ArrayList<Espo> items = new ArrayList<>();
    public int row_index ;
    private ItemOnClickListner item;
    public AdapterEspo(ItemOnClickListner item) {
        this.item = item;
    }

    // Part of the name before the first ':'
    private String getsubtitel2(String s){
        // The limit of 2 keeps any later ':' in the second piece. With no ':' the only element is
        // the whole name, so "Intro" becomes the title with an empty description.
        String[] sp =s.split(":" ,2);
        return sp[0];
    }
    // Part of the name after the first ':'
    private String getsubtitel1(String s){
        // Without a ':' sp has a single element and the part after it is empty.
        // "A:B:C" gives "B:C".
        String[] sp =s.split(":" ,2);
        return sp.length > 1 ? sp[1] : "";
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public ArrayList<Espo> getItems() {
        return items;
    }

    /**
     * Stores the given list itself and redraws all cards.
     */
    public void setItems(ArrayList<Espo> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder,@SuppressLint("RecyclerView") final int position) {
        // Example: "Episode 3: The Return" shows title "Episode 3" and description " The Return",
        // with the leading space kept because neither helper trims.
        holder.name.setText(getsubtitel1(items.get(position).getName()));
        holder.title.setText(getsubtitel2(items.get(position).getName()));

        // Both handlers look up items.get(position) when tapped, using the position captured at
        // bind time.
        holder.download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                item.itemDownload(items.get(position));

            }
        });
        holder.play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                item.itemWatching(items.get(position));
            }
        });
        // Glide rounds the thumbnail corners with radius 20 and margin 1 before placing it in img.
        Glide.with(holder.itemView.getContext()).load(items.get(position).getImage()).apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(20 ,1))).into(holder.img);


    }

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.espo_item, parent , false));
    }
    public class MyViewHolder extends RecyclerView.ViewHolder{
        public TextView name, title;
        public ImageView img ,download , play;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            download = itemView.findViewById(R.id.image_view_item_episode_download);
            name = itemView.findViewById(R.id.text_view_item_episode_description);
            title = itemView.findViewById(R.id.text_view_item_episode_title);
            img = itemView.findViewById(R.id.image_view_item_episode_thumbail);
           play = itemView.findViewById(R.id.play);
        }
    }
    public interface ItemOnClickListner{
        void itemWatching(Espo t);
        void itemDownload(Espo t);
    }
}
