/*
 * Opens the series detail screen for an item tapped on the main page. The item's image, url and
 * name go into the img, url and title extras. It is a MovieListAdapter item listener, so it
 * receives the tapped Movie2 rather than a view.
 */
package app.tv.listeners;

import android.content.Intent;

import app.adapter.MovieListAdapter;
import app.model.Movie2;
import com.dornenex.mycimavip.Tv.MainPageTv;
import com.dornenex.mycimavip.Tv.SeriesDeteilActivity;

public final class MainTvSeriesClickListener implements MovieListAdapter.OnMovieListClickListener {
    public final MainPageTv mainPage;

    public MainTvSeriesClickListener(MainPageTv mainPageTv) {
        this.mainPage = mainPageTv;
    }

    @Override
    public final void onMovieListClick(Movie2 movie2) {
        Intent localIntent = new Intent(this.mainPage, SeriesDeteilActivity.class);
        localIntent.putExtra("img", movie2.image);
        localIntent.putExtra("url", movie2.url);
        localIntent.putExtra("title", movie2.name);
        this.mainPage.startActivity(localIntent);
    }
}
