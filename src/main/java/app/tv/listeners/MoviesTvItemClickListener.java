/*
 * Opens the movie detail screen for an item tapped in the movies browsing grid. The item's image,
 * url and name go into the img, url and title extras, which the detail screen reads.
 */
package app.tv.listeners;

import android.content.Intent;

import app.adapter.MovieListAdapter;
import app.model.Movie2;
import com.dornenex.mycimavip.Tv.MoviesDetaileActivity;
import com.dornenex.mycimavip.Tv.MoviesTvActivity;

public final class MoviesTvItemClickListener implements MovieListAdapter.OnMovieListClickListener {
    public final MoviesTvActivity activity;

    public MoviesTvItemClickListener(MoviesTvActivity moviesTvActivity) {
        this.activity = moviesTvActivity;
    }

    @Override
    public final void onMovieListClick(Movie2 movie2) {
        Intent localIntent = new Intent(this.activity, MoviesDetaileActivity.class);
        localIntent.putExtra("img", movie2.image);
        localIntent.putExtra("url", movie2.url);
        localIntent.putExtra("title", movie2.name);
        this.activity.startActivity(localIntent);
    }
}
