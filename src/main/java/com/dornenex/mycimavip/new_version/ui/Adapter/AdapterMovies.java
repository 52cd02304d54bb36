/*
 * Shows movies as poster cards with an optional episode label and an optional tag, and hands the
 * tapped Movie to the listener. A list arrives either as a replacement through setMovies or as a
 * page appended through addtoolde, which falls back to setMovies while nothing is shown yet. Every
 * change calls notifyDataSetChanged, so all visible cards are rebound.
 */
package com.dornenex.mycimavip.new_version.ui.Adapter;

import android.annotation.SuppressLint;
import android.util.Log;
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
import com.dornenex.scraping.model.Movie;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class AdapterMovies extends RecyclerView.Adapter<AdapterMovies.MyviewHolder> {
    public ArrayList<Movie> movies = new ArrayList<>();
    public ItemOnClickListner item;


    public AdapterMovies(ItemOnClickListner item) {
        this.item = item;
    }


    // Appends to the current list, or sets it when empty
    public void addtoolde(ArrayList<Movie> movies_){
        // While empty, the passed list itself becomes the adapter's list, so later appends go into
        // that same list. Example: a first call with 20 movies stores that list, and a second call
        // with 20 more appends into it, giving 40.
        if(movies.size() > 0 ){
            Log.d("TAG", "addtoolde: add new item");
          movies.addAll(movies_);
            notifyDataSetChanged();
        }else{
            Log.d("TAG", "addtoolde:first add");
            setMovies(movies_);
        }
    }


    @Override
    public int getItemCount() {
        return movies.size();
    }

    public ArrayList<Movie> getMovies() {
        return movies;
    }

    public void setMovies(ArrayList<Movie> movies) {
        this.movies = movies;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MyviewHolder holder, @SuppressLint("RecyclerView") final int i) {
        Movie movie = movies.get(i);
        Log.d("TAG", "onBindViewHolder: "+movie.getEsp());
        // The poster is centre-cropped first, then its corners are rounded with radius 20 and
        // margin 1.
        Glide.with(holder.itemView.getContext()).load(movie.getImage()).centerCrop().apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(20, 1))).into(holder.imageView);
        // An empty episode string hides the label; otherwise the label shows the episode after a
        // fixed prefix. Both branches set visibility because holders are recycled.
        if(movie.getEsp().length() ==  0){
            Log.d("TAG", "onBindViewHolder2: "+movie.getEsp());
            holder.esp.setVisibility(View.GONE);
        }else {
            holder.esp.setText(" حلقة "+movie.getEsp());
            holder.esp.setVisibility(View.VISIBLE);
        }
        // Null is checked before equals so the comparison cannot throw; a null tag and an empty
        // tag both hide the label.
        if(movie.getTag()==null){
            holder.tags.setVisibility(View.GONE);

        }else if(movie.getTag().equals("")) {
            holder.tags.setVisibility(View.GONE);

        }else{
            holder.tags.setText(movie.getTag());
            holder.tags.setVisibility(View.VISIBLE);
        }

       // The handler captures the Movie object rather than the position, so the tap reports the
       // movie that was bound to this card.
       holder.itemView.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               item.onItemClick(movie);
           }
       });
    }
    public class MyviewHolder extends RecyclerView.ViewHolder{
        public ImageView imageView;
        public TextView tags, esp;
        public MyviewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            tags = itemView.findViewById(R.id.tags);
            esp = itemView.findViewById(R.id.esp);
        }
    }

    @Override
    public MyviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyviewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_movies_new, parent, false));
    }
    public interface ItemOnClickListner{
        void onItemClick(Movie i);
    }
}
