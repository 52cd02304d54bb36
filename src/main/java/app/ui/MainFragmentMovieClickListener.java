/*
 * Opens MoviesContentNewActivity for a movie tapped in a home list, sending its URL as "url" and
 * its site value as "web". It logs that site value under the tag "TAG" before starting the
 * activity from HomeFragment.
 */
package app.ui;

import android.content.Intent;
import android.util.Log;

import com.dornenex.mycimavip.new_version.ui.MoviesContentNewActivity;
import com.dornenex.scraping.model.Movie;

import app.ui.adapter.MovieAdapter;

public final class MainFragmentMovieClickListener implements MovieAdapter.OnMovieClickListener {
    public final HomeFragment fragment;

    public MainFragmentMovieClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onMovieClick(final Movie movie) {
        // Handle item click here
        Intent intent = new Intent(fragment.getActivity(), MoviesContentNewActivity.class);
        intent.putExtra("url", movie.getUrl());
        intent.putExtra("web", movie.getWebSite());
        Log.d("TAG", "onItemClick: " + movie.getWebSite());
        fragment.startActivity(intent);
    }
}
