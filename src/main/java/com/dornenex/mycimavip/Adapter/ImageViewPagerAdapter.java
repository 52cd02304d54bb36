/*
 * Feeds a ViewPager2 slider with one image per Movie and passes a clicked movie to the supplied
 * listener. A movie with an empty image string shows the bundled logonew drawable instead of its
 * URL. Binding the second-to-last page posts a runnable on the pager that appends the list to
 * itself, so the slider keeps having pages ahead. The movies list is shared with whoever passed it
 * to setMovies, so that growth also shows in the caller's list.
 */
package com.dornenex.mycimavip.Adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.x0_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.n_2;
import com.dornenex.mycimavip.Model.Movie;
import com.dornenex.mycimavip.R;

import java.util.ArrayList;

public class ImageViewPagerAdapter extends RecyclerView.e_2<ImageViewPagerAdapter.ViewPagerViewHolder> {

    public ItemOnClickListner item;
    public ArrayList<Movie> movies = new ArrayList<>();
    /**
     * Used only to post the list-growing runnable onto the pager's message queue.
     */
    public ViewPager2 viewPager2;

    public ImageViewPagerAdapter(ViewPager2 viewPager2, ItemOnClickListner item) {
        this.item = item;
        this.viewPager2 = viewPager2;
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    /**
     * Stores the reference as given, so the runnable's addAll grows this same list.
     */
    public void setMovies(ArrayList<Movie> movies) {
        this.movies = movies;
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(ViewPagerViewHolder holder, final int position) {

        final Movie movie = movies.get(position);

        // near the end of the slider, append the list again so it keeps scrolling
        if (position == movies.size() - 2){
            // Posting defers the change until after the current bind. Example: with 5 movies,
            // binding position 3 posts the runnable, and afterwards the list holds 10 and the
            // trigger moves to position 8. With a single movie the target is -1, so it never
            // fires.
            viewPager2.post(runnable);
        }

        // "".equals tolerates null, so a null image takes the else branch with a null URL rather
        // than the logo.
        if ("".equals(movie.getImage())) {
                ((n_2) com.bumptech.glide.b_2.e(holder.itemView.getContext()).j(R.drawable.logonew).h()).u(holder.img);
        }else {
             ((n_2) com.bumptech.glide.b_2.e(holder.itemView.getContext()).k(movie.getImage()).h()).u(holder.img);
        }


        holder.itemView.setOnClickListener(view->{
            item.onItemClick(movie);
        });



    }

    @Override
    public ViewPagerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewPagerViewHolder(x0_2.g(parent, R.layout.item_movie_slide, parent, false));

    }

    public class ViewPagerViewHolder extends RecyclerView.b0 {
        public ImageView img;

        public ViewPagerViewHolder(View itemView) {
            super(itemView);
             img = itemView.findViewById(R.id_2.img);


        }
    }

    /**
     * ArrayList.addAll on itself copies the current elements first, so the list exactly doubles
     * each run, for example A,B,C becomes A,B,C,A,B,C.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            movies.addAll(movies);
            notifyDataSetChanged();
        }
    };
    public interface ItemOnClickListner{
        void onItemClick(Movie movie);
    }
}
