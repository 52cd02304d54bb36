/*
 * Opens the movie content activity when a movie in the home fragment is tapped. The movie's url
 * and website travel as intent extras.
 */
package app.ui;

import android.content.Intent;

import com.dornenex.mycimavip.new_version.ui.MoviesContentNewActivity;
import com.dornenex.scraping.model.Movie;

import app.ui.adapter.MovieAdapter;

public final class HomeClickListener implements MovieAdapter.OnMovieClickListener {
    public final HomeFragment fragment;

    public HomeClickListener(HomeFragment homeFragment) {
        fragment = homeFragment;
    }

    @Override
    public final void onMovieClick(Movie movie) {
        Intent intent = new Intent(fragment.getActivity(), MoviesContentNewActivity.class);

        // Every click listener in this package uses the extra keys url and web, so a rename has to
        // change all of them together.
        intent.putExtra("url", movie.getUrl());
        intent.putExtra("web", movie.getWebSite());
        fragment.startActivity(intent);
    }
}
