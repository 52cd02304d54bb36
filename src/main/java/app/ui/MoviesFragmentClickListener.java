/*
 * Opens MoviesContentNewActivity for a movie tapped in MoviesFragment's grid, putting its page URL
 * in the "url" extra and its site number in the "web" extra.
 */
package app.ui;

import android.content.Intent;

import com.dornenex.mycimavip.new_version.ui.MoviesContentNewActivity;
import com.dornenex.scraping.model.Movie;

import app.ui.adapter.MovieAdapter;

public final class MoviesFragmentClickListener implements MovieAdapter.OnMovieClickListener {
    public final MoviesFragment fragment;

    public MoviesFragmentClickListener(MoviesFragment moviesFragment) {
        fragment = moviesFragment;
    }

    public final void onMovieClick(Movie movie) {
        Intent intent = new Intent(fragment.getActivity(), MoviesContentNewActivity.class);
        intent.putExtra("url", movie.getUrl());
        intent.putExtra("web", movie.getWebSite());
        fragment.startActivity(intent);
    }
}
