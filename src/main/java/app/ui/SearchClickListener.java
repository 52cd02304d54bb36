/*
 * Opens the movie content activity for a movie tapped in the explore fragment's search results.
 * The movie's url and website go along as extras.
 */
package app.ui;

import android.content.Intent;

import com.dornenex.mycimavip.new_version.ui.MoviesContentNewActivity;
import com.dornenex.scraping.model.Movie;

import app.ui.adapter.MovieAdapter;

public final class SearchClickListener implements MovieAdapter.OnMovieClickListener {
    public final ExploreFragment fragment;

    public SearchClickListener(ExploreFragment exploreFragment) {
        fragment = exploreFragment;
    }

    @Override
    public final void onMovieClick(Movie movie) {
        Intent intent = new Intent(fragment.getActivity(), MoviesContentNewActivity.class);

        // These are the url and web keys shared by every movie click listener in this package.
        intent.putExtra("url", movie.getUrl());
        intent.putExtra("web", movie.getWebSite());
        fragment.startActivity(intent);
    }
}
