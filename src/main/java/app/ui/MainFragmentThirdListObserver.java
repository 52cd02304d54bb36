/*
 * Fills a home row when its list arrives: it stops and hides shimmerPlaceholder4, shows movieList4
 * and hands the list to movieAdapter4.addMovies.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import com.dornenex.scraping.model.Movie;

import java.util.ArrayList;

public final class MainFragmentThirdListObserver implements Observer<ArrayList<Movie>> {
    public final HomeFragment fragment;

    public MainFragmentThirdListObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(ArrayList<Movie> movies) {
        fragment.shimmerPlaceholder4.stopShimmer();
        fragment.shimmerPlaceholder4.setVisibility(View.GONE);
        fragment.movieList4.setVisibility(View.VISIBLE);
        // Called on each emission, so every list reaching this observer is passed to addMovies.
        fragment.movieAdapter4.addMovies(movies);

    }
}
