/*
 * Shows movies as focusable image tiles for remote or keyboard navigation, with a click callback
 * per tile. Data flows in through setMovies or addtoolde, each ending in notifyDataSetChanged.
 * onCreateViewHolder makes each row focusable. onBindViewHolder loads the image from the movie's
 * full address, lights the line1 strip while the row has focus and sends the clicked Movie to the
 * ItemOnClickListner given at construction.
 */
package com.dornenex.mycimavip.Adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.mycimavip.Model.Movie;
import com.dornenex.mycimavip.R;

import java.util.ArrayList;

import v9.t_2;

public class AdapterMoviesTv extends RecyclerView.e_2<AdapterMoviesTv.MyViewHolder>{

    /**
     * Empty at first, so no rows show until setMovies or addtoolde is called. setMovies keeps the
     * passed list by reference.
     */
    public ArrayList<Movie> movies = new ArrayList<>();
    public class MyViewHolder extends RecyclerView.b0 {
        public ImageView img ;
        public LinearLayout line1;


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
            line1 = itemView.findViewById(R.id.line1);

        }
    }

    public ItemOnClickListner item ;

    public AdapterMoviesTv(ItemOnClickListner item) {
        this.item = item;
    }

    /**
     * If 12 movies are held and 8 arrive, the 8 are appended to give 20. If none are held, the
     * passed list is adopted as is, so it is shared with the caller from then on.
     */
    public void addtoolde(ArrayList<Movie> movieArrayList){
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

    public ArrayList<Movie> getMovies() {
        return movies;
    }

    public void setMovies(ArrayList<Movie> movies) {
        this.movies = movies;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterMoviesTv.MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        Movie movie = movies.get(position);
        // Unlike the favourites tiles, a non-empty image value is used here as a complete address
        // with no base prefix. An empty value falls back to the fixed placeholder.
        if ("".equals(movie.getImage())){
            t_2.d().e("https://static.thenounproject.com/png/504708-200.png").c(holder.img,null);
        }else {
            t_2.d().e(movie.getImage()).c(holder.img,null);
        }
        // The focus listener is set again on every bind, so a recycled row never keeps the
        // highlight logic of its old position. Gaining focus turns line1 white and losing it makes
        // line1 transparent again.
        holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    holder.line1.setBackgroundColor(Color.WHITE);
                }else {
                    holder.line1.setBackgroundColor(Color.TRANSPARENT);
                }
            }
        });
        // Captures the Movie object itself, so a tap reports the movie that was bound, not
        // whatever sits at that index later.
        holder.itemView.setOnClickListener(v -> {
            item.onItemClick(movie);
        });

    }

    @NonNull
    @Override
    public AdapterMoviesTv.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view  = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_movie_tv,parent,false);
        // Both flags are needed: without setFocusable a D-pad can't land on the row, and without
        // setFocusableInTouchMode the row gets no focus while the device is in touch mode. Either
        // way the line1 highlight would never show.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        return new AdapterMoviesTv.MyViewHolder(view);
    }

    public interface ItemOnClickListner{
        void onItemClick(Movie items);
    }
}
