/*
 * Handles taps in the movies list grid. It starts the movie content activity with the tapped
 * movie's url and website as extras.
 */
package app.ui;

import android.content.Intent;

import com.dornenex.mycimavip.new_version.ui.MoviesContentNewActivity;
import com.dornenex.scraping.model.Movie;

import app.ui.adapter.MovieAdapter;

public final class MovieClickListener2 implements MovieAdapter.OnMovieClickListener {
    public final MoviesListFragment fragment;

    public MovieClickListener2(MoviesListFragment moviesListFragment) {
        fragment = moviesListFragment;
    }

    @Override
    public final void onMovieClick(Movie movie) {
        Intent intent = new Intent(fragment.getActivity(), MoviesContentNewActivity.class);

        // These extra keys are the same url and web used by the home and search click listeners.
        intent.putExtra("url", movie.getUrl());
        intent.putExtra("web", movie.getWebSite());
        fragment.startActivity(intent);
    }
}
