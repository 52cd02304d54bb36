/*
 * Shows Movie entries from the domain model package as image rows of item_movie_all, loaded
 * through Glide, with the logonew drawable used when a movie's image is the empty string.
 * addtoolde adopts the caller's list when nothing is held and appends to the held list otherwise,
 * while setMovies always adopts and redraws every row. A click hands the Movie bound to that row
 * to the listener given at construction.
 */
package com.dornenex.mycimavip.Adapter;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.x0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.n_2;
import com.dornenex.domain.model.Movie;
import com.dornenex.mycimavip.R;

import java.util.ArrayList;

public class AdapterMoviesFasel extends RecyclerView.e_2<AdapterMoviesFasel.MyViewHolder> {

    public ArrayList<Movie> movies = new ArrayList<>();

    public ItemOnClickListner item;

    public AdapterMoviesFasel(ItemOnClickListner item) {
        this.item = item;
    }

    /**
     * Ownership follows the emptiness check: an empty held list is replaced by the caller's list,
     * so later pages are appended into that same list. Example: first page of 12 adopted, then 12
     * more appended, gives 24 rows; an empty first page is adopted too, so the next call adopts
     * again.
     */
    public void addtoolde(ArrayList<Movie> movies) {
        if (this.movies.size() > 0) {
            Log.d("TAG", "addtoolde: add new item");
            this.movies.addAll(movies);
            this.notifyDataSetChanged();
        } else {
            Log.d("TAG", "addtoolde:first add");
            setMovies(movies);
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
        this.notifyDataSetChanged();
    }

    @Override public void onBindViewHolder(@NonNull MyViewHolder holder,
            int position) {
        Movie temp = movies.get(position);

        // Only an exact empty string picks the drawable; a null image still takes the URL branch.
        if ("".equals(temp.getImage())) {
            ((n_2) com.bumptech.glide.b_2.e(holder.itemView.getContext())
                    .j(R.drawable.logonew).h())
                    .u(holder.img);
        } else {
            ((n_2) com.bumptech.glide.b_2.e(holder.itemView.getContext())
                    .k(temp.getImage()).h())
                    .u(holder.img);
        }

        // temp is captured at bind time, so the click reports the Movie this row displayed even if
        // the list changes before it.
        holder.itemView.setOnClickListener( v -> {
            item.onItemClick(temp);
        });
    }

    @NonNull @Override public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder
                (x0_2.g(parent,R.layout.item_movie_all,parent,false));

    }

    public class MyViewHolder extends RecyclerView.b0 {
        public ImageView img ;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
          img = (ImageView) itemView.findViewById(R.id.img);
        }
    }

    public interface ItemOnClickListner {
        void onItemClick(Movie movie);
    }

}
