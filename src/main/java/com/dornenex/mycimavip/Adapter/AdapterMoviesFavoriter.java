/*
 * Shows favourite movies as image tiles, each joined to a click callback. setMovies or addtoolde
 * change the held list and call notifyDataSetChanged, so every visible row is bound again.
 * onCreateViewHolder builds each row from item_movie_all. onBindViewHolder then picks that row's
 * image address and sends the tapped movie to the ItemOnClickListner given at construction.
 */
package com.dornenex.mycimavip.Adapter;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.x0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.mycimavip.Model.MoviesDataBase;
import com.dornenex.mycimavip.R;

import java.util.ArrayList;
import java.util.List;

import v9.t_2;

public class AdapterMoviesFavoriter extends RecyclerView.e_2<AdapterMoviesFavoriter.MyViewHolder>{

    /**
     * Starts empty, so getItemCount is 0 until data arrives. setMovies swaps this reference for
     * the caller's own list without copying it.
     */
    public List<MoviesDataBase> movies = new ArrayList<>();
    public class MyViewHolder extends RecyclerView.b0 {
        public ImageView img ;


        /**
         * Initializes a new instance of the RecyclerView.b0 class with the
         * provided item view.
         *
         * @param itemView The <c>RecyclerView.b0.itemView</c> for the view
         *                 holder. This value cannot be <code>null</code>.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
        }
    }

    public ItemOnClickListner item ;
    /**
     * Prefix put in front of every non-empty image path in onBindViewHolder; a path "p.jpg" with
     * prefix "B" becomes "Bp.jpg".
     */
    public String Baseurl ;

    public AdapterMoviesFavoriter(String baseurl,ItemOnClickListner item) {
        this.item = item;
        Baseurl = baseurl;
    }

    /**
     * With 20 rows held, adding 10 appends them to the held list, giving 30. With none held, the
     * given list itself becomes the held list, so later appends also change the caller's list.
     */
    public void addtoolde(List<MoviesDataBase> movieArrayList){
        if (movies.size() > 0){
            Log.d("TAG", "addtoolde: add new item");
            movies.addAll(movieArrayList);
            notifyDataSetChanged();
        } else {
            Log.d("TAG", "addtoolde:first add");
            setMovies(movieArrayList);

        }
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    /**
     * Returns the live list. Edits made through it don't call notifyDataSetChanged, so the view
     * only shows them after the next notify.
     */
    public List<MoviesDataBase> getMovies() {
        return movies;
    }

    public void setMovies(List<MoviesDataBase> movies) {
        this.movies = movies;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterMoviesFavoriter.MyViewHolder holder, int position) {
        MoviesDataBase movie = movies.get(position);
        // An empty path selects a fixed placeholder image. A null path fails this test, so the
        // else branch appends it to Baseurl as the text "null".
        if ("".equals(movie.getImgUrl())){
            t_2.d().e("https://static.thenounproject.com/png/504708-200.png").c(holder.img,null);
        }else {
            t_2.d().e(Baseurl+movie.getImgUrl()).c(holder.img,null);
        }
        // The lambda captures the movie read for this position. Each bind of a recycled holder
        // replaces the listener, so a tap always reports the row's current movie.
        holder.itemView.setOnClickListener(v -> {
            item.onItemClick(movie);
        });

    }

    @NonNull
    @Override
    public AdapterMoviesFavoriter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view  = x0_2.g(parent,R.layout.item_movie_all,parent,false);

        return new AdapterMoviesFavoriter.MyViewHolder(view);
    }

    public interface ItemOnClickListner{
        void onItemClick(MoviesDataBase items);
    }
}
