/*
 * Forwards a tap on a MovieAdapter row to the adapter's OnMovieClickListener. It passes the Movie
 * captured at bind time rather than a position, so the tap stays tied to that movie even if the
 * list changes.
 */
package app.ui.adapter;

import android.view.View;

import com.dornenex.scraping.model.Movie;

public final class MovieClickListener implements View.OnClickListener {
    public final MovieAdapter adapter;
    public final Movie movie;

    public MovieClickListener(MovieAdapter movieAdapter, Movie movie) {
        this.adapter = movieAdapter;
        this.movie = movie;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.listener.onMovieClick(this.movie);
    }
}
