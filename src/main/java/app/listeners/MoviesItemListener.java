/*
 * Movie list click handler that starts a new MoviesActivity for the tapped Movie2, on top of the
 * current one.
 */
package app.listeners;

import android.content.Intent;

import app.adapter.MovieAdapter;
import app.model.Movie2;

import com.dornenex.mycimavip.View.MoviesActivity;

public final class MoviesItemListener implements MovieAdapter.MovieListener {
    public final MoviesActivity activity;

    public MoviesItemListener(MoviesActivity moviesActivity) {
        this.activity = moviesActivity;
    }

    @Override
    public final void onItemClick(Movie2 movie2) {
        // The extras keys are img, url and title, filled from the item's image, url and name
        // fields.
        Intent intent = new Intent(this.activity, MoviesActivity.class);
        intent.putExtra("img", movie2.image);
        intent.putExtra("url", movie2.url);
        intent.putExtra("title", movie2.name);
        this.activity.startActivity(intent);
    }
}
