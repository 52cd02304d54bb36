/*
 * Opens another movie detail screen when a related item is tapped on a detail screen. It reuses
 * MoviesDetaileActivity and passes the item's image, url and name as the img, url and title
 * extras. The new screen stacks on top of the current one.
 */
package app.tv.listeners;

import android.content.Intent;

import app.adapter.MovieListAdapter;
import app.model.Movie2;
import com.dornenex.mycimavip.Tv.MoviesDetaileActivity;

public final class MoviesDetailItemClickListener implements MovieListAdapter.OnMovieListClickListener {
    public final MoviesDetaileActivity activity;

    public MoviesDetailItemClickListener(MoviesDetaileActivity moviesDetaileActivity) {
        this.activity = moviesDetaileActivity;
    }

    @Override
    public final void onMovieListClick(Movie2 movie) {
        Intent localIntent = new Intent(this.activity, MoviesDetaileActivity.class);
        localIntent.putExtra("img", movie.image);
        localIntent.putExtra("url", movie.url);
        localIntent.putExtra("title", movie.name);
        this.activity.startActivity(localIntent);
    }
}
