/*
 * Opens MoviesActivity for a tapped Movie2, started from the home fragment with the movie's image,
 * url and name as extras.
 */
package app.screens;

import android.content.Intent;

import app.adapter.MovieAdapter;
import app.model.Movie2;
import com.dornenex.mycimavip.View.MoviesActivity;

public final class MovieOpenListenerC implements MovieAdapter.MovieListener {
    public final HomeFragment fragment;

    public MovieOpenListenerC(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onItemClick(Movie2 movie2) {
        HomeFragment homeFragment = this.fragment;
        Intent intent = new Intent(homeFragment.getContext(), MoviesActivity.class);
        // Extras go under keys "img", "url" and "title"; the name travels as "title".
        intent.putExtra("img", movie2.image);
        intent.putExtra("url", movie2.url);
        intent.putExtra("title", movie2.name);
        homeFragment.startActivity(intent);
    }
}
