/*
 * Movie-list callback for HtyatiActivity: a tapped movie opens ContentFaselActivity with the
 * movie's url under the "url" extra, the same key the content screen's own listeners use.
 */
package app.listeners;

import android.content.Intent;

import app.adapter.MovieAdapter2;

import app.model.Movie2;

import com.dornenex.mycimavip.View.ContentFaselActivity;
import com.dornenex.mycimavip.View.HtyatiActivity;

public final class HtyatiFaselCallback implements MovieAdapter2.OnMovieClickListener {
    public final HtyatiActivity activity;

    public HtyatiFaselCallback(HtyatiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMovieClick(Movie2 movie) {
        Intent intent = new Intent(this.activity, ContentFaselActivity.class);
        intent.putExtra("url", movie.url);
        this.activity.startActivity(intent);
    }
}
