/*
 * Opens the matching detail screen for a tapped search result, choosing the screen from the item's
 * url.
 */
package app.tv.listeners;

import android.content.Intent;

import app.adapter.MovieListAdapter;
import app.model.Movie2;
import com.dornenex.mycimavip.Tv.MoviesDetaileActivity;
import com.dornenex.mycimavip.Tv.SearchTvActivity;
import com.dornenex.mycimavip.Tv.SeriesDeteilActivity;

public final class SearchItemClickListener implements MovieListAdapter.OnMovieListClickListener {
    public final SearchTvActivity activity;

    public SearchItemClickListener(SearchTvActivity searchTvActivity) {
        this.activity = searchTvActivity;
    }

    @Override
    public final void onMovieListClick(Movie2 movie2) {
        Intent localIntent;
        // A url that contains the exact lowercase text series goes to the series detail screen,
        // and every other url goes to the movie detail screen. A null url throws
        // NullPointerException here.
        if (movie2.url.contains("series")) {
            localIntent = new Intent(this.activity, SeriesDeteilActivity.class);
        } else {
            localIntent = new Intent(this.activity, MoviesDetaileActivity.class);
        }

        // Both screens read the same img, url and title extras.
        localIntent.putExtra("img", movie2.image);
        localIntent.putExtra("url", movie2.url);
        localIntent.putExtra("title", movie2.name);
        this.activity.startActivity(localIntent);
    }
}
