/*
 * Adapter callback that opens a new ContentFaselActivity for a tapped movie, on top of the
 * activity that owns the list, passing the movie's url as the "url" extra.
 */
package app.listeners;

import android.content.Intent;

import app.adapter.MovieAdapter2;

import app.model.Movie2;

import com.dornenex.mycimavip.View.ContentFaselActivity;

public final class FaselContentClickListener implements MovieAdapter2.OnMovieClickListener {
    public final ContentFaselActivity activity;

    public FaselContentClickListener(ContentFaselActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMovieClick(Movie2 movie) {
        Intent intent = new Intent(this.activity, ContentFaselActivity.class);
        intent.putExtra("url", movie.url);
        this.activity.startActivity(intent);
    }
}
