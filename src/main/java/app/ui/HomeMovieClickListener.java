/*
 * Opens MoviesContentNewActivity for a movie tapped in a HomeFragment list, passing its page URL
 * under "url" and its site number under "web" as intent extras.
 */
package app.ui;

import android.content.Intent;

import com.dornenex.mycimavip.new_version.ui.MoviesContentNewActivity;
import com.dornenex.scraping.model.Movie;

import app.ui.adapter.MovieAdapter;

public final class HomeMovieClickListener implements MovieAdapter.OnMovieClickListener {
    public final HomeFragment fragment;

    public HomeMovieClickListener(HomeFragment homeFragment) {
        fragment = homeFragment;
    }

    public final void onMovieClick(Movie movie) {
        Intent intent = new Intent(fragment.getActivity(), MoviesContentNewActivity.class);
        intent.putExtra("url", movie.getUrl());
        intent.putExtra("web", movie.getWebSite());
        fragment.startActivity(intent);
    }
}
