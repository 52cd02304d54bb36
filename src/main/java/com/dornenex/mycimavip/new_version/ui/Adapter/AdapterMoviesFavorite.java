/*
 * RecyclerView adapter that shows saved favorite movies as poster-only tiles. setMovies swaps in a
 * new list and refreshes every row. Each row's holder wraps the view that x0_2.g returns for the
 * item_movies_new layout. Binding loads the entry's image with Glide under a blur transformation
 * and hides both text views. Taps and long presses on a row go to the ItemOnClickListner given to
 * the constructor.
 */
package com.dornenex.mycimavip.new_version.ui.Adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.x0_2;
import androidx.recyclerview.widget.RecyclerView;

import bc.b_2;

import com.bumptech.glide.n_2;
import com.dornenex.mycimavip.R;
import com.dornenex.mycimavip.new_version.ui.dataBase.MoviesFavoriter;

import java.util.ArrayList;
import java.util.List;

import k3.g_2;

public class AdapterMoviesFavorite extends RecyclerView.e_2<AdapterMoviesFavorite.MyviewHolder> {
    /**
     * The adapter reads this list directly for counts and binding, so a change a caller makes to
     * the list from getMovies reaches the screen only after a notify call.
     */
    public List<MoviesFavoriter> movies = new ArrayList<>();
    /**
     * There is no null check on this listener, so a null listener makes the first tap on any row
     * throw.
     */
    public AdapterMoviesFavorite.ItemOnClickListner item;

    public AdapterMoviesFavorite(AdapterMoviesFavorite.ItemOnClickListner item) {
        this.item = item;
    }


    @Override
    public int getItemCount() {
        return movies.size();
    }


    public List<MoviesFavoriter> getMovies() {
        return movies;
    }

    /**
     * The caller's list is kept as given, not copied, and notifyDataSetChanged rebinds every row;
     * a null list would make getItemCount throw.
     */
    public void setMovies(List<MoviesFavoriter> movies) {
        this.movies = movies;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MyviewHolder holder, @SuppressLint("RecyclerView") int position) {

        // Both listeners below hold this entry, so a tap reports the entry bound here even if the
        // row's position changes later.
        MoviesFavoriter movie = movies.get(position);
        // Poster with a blur transformation
        ((n_2) com.bumptech.glide.b_2.e(holder.itemView.getContext()).k(movie.getImage()).h()).r(g_2.q(new b_2(20, 1))).u(holder.imageView);
        // Both text views stay hidden, so each favorite row shows only its poster.
        holder.esp.setVisibility(View.GONE);
        holder.tags.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.onItemClick(movie);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                item.onItemLongClick(movie);
                // Returning true consumes the long press, so the plain click listener
                // does not fire when the press is released.
                return true;
            }
        });

    }

    @Override
    public MyviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row gets the same layout.
        return new AdapterMoviesFavorite.MyviewHolder(x0_2.g(parent, R.layout.item_movies_new, parent, false));

    }

    /**
     * The three views are looked up once per created holder, so rebinding a recycled row does not
     * search its view tree again.
     */
    public class MyviewHolder extends RecyclerView.b0 {
        public ImageView imageView;
        public TextView tags, esp;

        public MyviewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id_2.image);
            tags = itemView.findViewById(R.id_2.tags);
            esp = itemView.findViewById(R.id_2.esp);
        }


    }
    /**
     * Both callbacks receive the MoviesFavoriter bound to the row, not its position.
     */
    public interface ItemOnClickListner {
        void onItemClick(MoviesFavoriter moviesFavoriter);
        void onItemLongClick(MoviesFavoriter moviesFavoriter);
    }
}
