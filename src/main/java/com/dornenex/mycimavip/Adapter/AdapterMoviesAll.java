/*
 * Shows Movie entries as image rows of item_movie_all, each image fetched through the t_2 chain
 * from the movie's image URL or, when that is the empty string, from a fixed placeholder URL.
 * addtoolde adopts the caller's list when nothing is held and appends to the held list otherwise;
 * setMovies always adopts and redraws. A click hands the bound Movie to the listener given at
 * construction.
 */
package com.dornenex.mycimavip.Adapter;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.x0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.mycimavip.Model.Movie;
import com.dornenex.mycimavip.R;

import java.util.ArrayList;

import v9.t_2;

public class AdapterMoviesAll extends RecyclerView.e_2<AdapterMoviesAll.MyViewHolder> {


    public ArrayList<Movie> movies = new ArrayList<>();

    public ItemOnClickListner item;

    public AdapterMoviesAll(ItemOnClickListner item) {
        this.item = item;
    }

    /**
     * With an empty held list the caller's list becomes the adapter's own, so later pages land in
     * that same list. Example: first call with 10 adopts them, a second with 10 appends to give 20
     * rows.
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
        // Only an exact empty string switches to the placeholder; a null image is passed on as is.
        if ("".equals(temp.getImage())){
            t_2.d().e("https://static.thenounproject.com/png/504708-200.png").c(holder.img,null);
        }else {
            t_2.d().e(temp.getImage()).c(holder.img,null);
        }
        // temp is fixed at bind time, so the click reports the Movie this row showed.
        holder.itemView.setOnClickListener( v -> {
            item.onItemClick(temp);
        });
    }

    @NonNull @Override public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new MyViewHolder(x0_2.g(parent,R.layout.item_movie_all,parent,false));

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
