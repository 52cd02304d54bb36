/*
 * Opens a tapped related movie in a new MoviesContentNewActivity and finishes the current one.
 * Unlike the button listeners, it takes the "web" extra from the movie's own getWebSite. A related
 * title can therefore open with a different site value from the current screen.
 */
package app.handlers;

import android.content.Intent;

import app.ui.adapter.MovieAdapter;

import com.dornenex.mycimavip.new_version.ui.MoviesContentNewActivity;
import com.dornenex.scraping.model.Movie;

/**
 * Opens a related movie in a new MoviesContentNewActivity.
 */
public final class MovieItemClickListener implements MovieAdapter.OnMovieClickListener {

    private final MoviesContentNewActivity activity;

    public MovieItemClickListener(MoviesContentNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMovieClick(Movie movie) {
        Intent intent = new Intent(activity, MoviesContentNewActivity.class);
        intent.putExtra("url", movie.getUrl());
        intent.putExtra("web", movie.getWebSite());
        activity.startActivity(intent);
        activity.finish();
    }
}
