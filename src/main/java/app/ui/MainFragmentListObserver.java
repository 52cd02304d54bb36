/*
 * Fills a home row once its movie list arrives: it stops and hides shimmerPlaceholder2, shows
 * movieList2 and passes the list to movieAdapter2.addMovies.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import com.dornenex.scraping.model.Movie;

import java.util.ArrayList;

public final class MainFragmentListObserver implements Observer<ArrayList<Movie>> {
    public final HomeFragment fragment;

    public MainFragmentListObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(ArrayList<Movie> moviesdata) {
        fragment.shimmerPlaceholder2.stopShimmer();
        fragment.shimmerPlaceholder2.setVisibility(View.GONE);
        fragment.movieList2.setVisibility(View.VISIBLE);
        // Runs on every emission, so each list goes through addMovies.
        fragment.movieAdapter2.addMovies(moviesdata);
    }
}
