/*
 * Fills a home row when its list arrives: it stops and hides shimmerPlaceholder3, shows movieList3
 * and hands the list to movieAdapter3.addMovies.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import com.dornenex.scraping.model.Movie;

import java.util.ArrayList;

public final class MainFragmentSecondListObserver implements Observer<ArrayList<Movie>> {
    public final HomeFragment fragment;

    public MainFragmentSecondListObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(ArrayList<Movie> movies) {
        fragment.shimmerPlaceholder3.stopShimmer();
        fragment.shimmerPlaceholder3.setVisibility(View.GONE);
        fragment.movieList3.setVisibility(View.VISIBLE);
        // Called on each emission, so every list reaching this observer is passed to addMovies.
        fragment.movieAdapter3.addMovies(movies);
    }
}
