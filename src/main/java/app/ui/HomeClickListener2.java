/*
 * Another home fragment click handler that starts the movie content activity for the tapped movie.
 * It passes the movie's url and website as extras.
 */
package app.ui;

import android.content.Intent;

import com.dornenex.mycimavip.new_version.ui.MoviesContentNewActivity;
import com.dornenex.scraping.model.Movie;

import app.ui.adapter.MovieAdapter;

public final class HomeClickListener2 implements MovieAdapter.OnMovieClickListener {
    public final HomeFragment fragment;

    public HomeClickListener2(HomeFragment homeFragment) {
        fragment = homeFragment;
    }

    @Override
    public final void onMovieClick(Movie movie) {
        Intent intent = new Intent(fragment.getActivity(), MoviesContentNewActivity.class);
        // The key names url and web match those used by the other movie click listeners here.
        intent.putExtra("url", movie.getUrl());
        intent.putExtra("web", movie.getWebSite());
        fragment.startActivity(intent);
    }
}
