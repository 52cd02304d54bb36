/*
 * Feeds a ViewPager2 slider of SliderMovie cards showing a picture, name, rate and types, with a
 * button that passes the card's movie to the listener. To keep swiping going, binding the
 * second-to-last position posts a runnable that doubles the list in place, so the pages repeat.
 * The post goes through the ViewPager2 when one was given, and through the bound card's view
 * otherwise. Either way, the doubling and its notifyDataSetChanged run later on the main thread
 * rather than inside the bind pass.
 */
package com.dornenex.mycimavip.new_version.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.dornenex.mycimavip.R;
import com.dornenex.scraping.model.SliderMovie;

import java.util.ArrayList;

public class AdapterSliderViewPage extends RecyclerView.Adapter<AdapterSliderViewPage.ViewPagerViewHolder> {
    public ItemOnClickListner item;
    /**
     * Null when the one-argument constructor is used.
     */
    public ViewPager2 viewPager2;
    public ArrayList<SliderMovie> movies = new ArrayList<>();
    // Appends the list to itself so the slider keeps scrolling
    private Runnable runnable =
            new Runnable() {
                @Override
                public void run() {
                    // Example: A, B, C becomes A, B, C, A, B, C; each run doubles the size.
                    movies.addAll(movies);
                    notifyDataSetChanged();
                }
            };

    /**
     * viewPager2 stays null with this constructor, so binding posts through the item view instead.
     */
    public AdapterSliderViewPage(ItemOnClickListner item ) {
        this.item = item;
    }


    public class ViewPagerViewHolder extends RecyclerView.ViewHolder{
        public ImageView img ;
        public TextView types, name;
        public MaterialButton materialButton, rate;
        public ViewPagerViewHolder(@NonNull View itemView) {
            super(itemView);
            this.img = itemView.findViewById(R.id.img);
            this.name = itemView.findViewById(R.id.name);
            this.materialButton = itemView.findViewById(R.id.materialButton);
            this.rate = itemView.findViewById(R.id.rate);
            this.types = itemView.findViewById(R.id.types);

        }
    }

    public AdapterSliderViewPage(ViewPager2 viewPager2 ,ItemOnClickListner item ) {
        this.viewPager2 = viewPager2;
        this.item = item;
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    public ArrayList<SliderMovie> getMovies() {
        return movies;
    }

    /**
     * The runnable reads the movies field when it runs, so it doubles whichever list is current at
     * that moment.
     */
    public void setMovies(ArrayList<SliderMovie> movies) {
        this.movies = movies;
        notifyDataSetChanged();

    }

    @Override
    public void onBindViewHolder(@NonNull ViewPagerViewHolder holder, int position) {
       SliderMovie movie = movies.get(position);
        // Example: with 4 items, binding position 2 posts the runnable, the list grows to 8, and
        // the next trigger is position 6. With a single item the target is -1, so the list never
        // grows.
        if(position == movies.size() - 2){
            (viewPager2 != null ? viewPager2 : holder.itemView).post(runnable);
        }
        // An empty image string shows the bundled logo instead. Putting the constant first means a
        // null image takes the else branch without throwing here.
        if("".equals(movie.getImage())) {
            Glide.with(holder.itemView.getContext()).load(R.drawable.logonew).centerCrop().into(holder.img);
        }else{
            Glide.with(holder.itemView.getContext()).load(movie.getImage()).centerCrop().into(holder.img);
        }
           holder.name.setText(movie.getName());
           holder.rate.setText(movie.getRate());
           holder.types.setText(movie.getTypes());
           holder.materialButton.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   item.onItemClick(movie);
               }
           });
    }

    @Override
    public ViewPagerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewPagerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_slider, parent, false));
    }
    public interface ItemOnClickListner{
        void onItemClick(SliderMovie movie);

    }
}
