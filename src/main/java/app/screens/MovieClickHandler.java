/*
 * Opens the movie detail activity when a movie row item is tapped, passing the item's image, url
 * and name as the "img", "url" and "title" extras and using the home fragment's context to build
 * the intent.
 */
package app.screens;

import android.content.Intent;

import com.dornenex.mycimavip.View.MoviesActivity;

import app.adapter.MovieAdapter;
import app.model.Movie2;

public final class MovieClickHandler implements MovieAdapter.MovieListener {

    public final HomeFragment home;

    public MovieClickHandler(HomeFragment home) {
        this.home = home;
    }

    @Override
    public final void onItemClick(Movie2 movie) {
        Intent intent = new Intent(home.getContext(), MoviesActivity.class);
        intent.putExtra("img", movie.image);
        intent.putExtra("url", movie.url);
        intent.putExtra("title", movie.name);
        home.startActivity(intent);
    }
}
