/*
 * Opens the series detail screen for an item tapped in the series browsing grid. The item's image,
 * url and name go into the img, url and title extras for the detail screen to read.
 */
package app.tv.listeners;

import android.content.Intent;

import app.adapter.MovieListAdapter;
import app.model.Movie2;
import com.dornenex.mycimavip.Tv.SerieActivity;
import com.dornenex.mycimavip.Tv.SeriesDeteilActivity;

public final class SerieItemClickListener implements MovieListAdapter.OnMovieListClickListener {
    public final SerieActivity activity;

    public SerieItemClickListener(SerieActivity seriesActivity) {
        this.activity = seriesActivity;
    }

    @Override
    public final void onMovieListClick(Movie2 movie) {
        Intent localIntent = new Intent(this.activity, SeriesDeteilActivity.class);
        localIntent.putExtra("img", movie.image);
        localIntent.putExtra("url", movie.url);
        localIntent.putExtra("title", movie.name);
        this.activity.startActivity(localIntent);
    }
}
