/*
 * Opens MoviesContentNewActivity for a movie tapped in the series grid. It passes the movie's URL
 * as the "url" extra and its site value as "web", and starts the activity from SeriesFragment.
 */
package app.ui;

import android.content.Intent;

import com.dornenex.mycimavip.new_version.ui.MoviesContentNewActivity;
import com.dornenex.scraping.model.Movie;

import app.ui.adapter.MovieAdapter;

public final class SeriesFragmentMovieClickListener implements MovieAdapter.OnMovieClickListener {
    public final SeriesFragment fragment;

    public SeriesFragmentMovieClickListener(SeriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onMovieClick(final Movie movie) {
        // Handle item click here
        Intent intent = new Intent(fragment.getActivity(), MoviesContentNewActivity.class);
        intent.putExtra("url", movie.getUrl());
        intent.putExtra("web", movie.getWebSite());
        fragment.startActivity(intent);
    }
}
