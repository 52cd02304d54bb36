/*
 * Opens MoviesContentNewActivity for a tapped featured movie on the home screen. It passes the
 * movie's URL as the "url" extra and its site value as "web", and starts the activity from
 * HomeFragment.
 */
package app.ui;

import android.content.Intent;

import com.dornenex.mycimavip.new_version.ui.MoviesContentNewActivity;
import com.dornenex.scraping.model.Movie;

import app.ui.adapter.MovieAdapter;

public final class MainFragmentFeaturedClickListener implements MovieAdapter.OnMovieClickListener {
    public final HomeFragment fragment;

    public MainFragmentFeaturedClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onMovieClick(final Movie movie) {
        Intent intent = new Intent(fragment.getActivity(), MoviesContentNewActivity.class);
        intent.putExtra("url", movie.getUrl());
        intent.putExtra("web", movie.getWebSite());
        fragment.startActivity(intent);
    }
}
