/*
 * Opens the movie detail screen for an item tapped on the main TV page. The item's image, url and
 * name go into the img, url and title extras. MoviesDetailObserver later reads the title and img
 * extras back for the detail screen.
 */
package app.tv.listeners;

import android.content.Intent;

import app.adapter.MovieListAdapter;
import app.model.Movie2;
import com.dornenex.mycimavip.Tv.MainPageTv;
import com.dornenex.mycimavip.Tv.MoviesDetaileActivity;

public final class MainTvMovieItemClickListener implements MovieListAdapter.OnMovieListClickListener {
    public final MainPageTv mainPage;

    public MainTvMovieItemClickListener(MainPageTv mainPageTv) {
        this.mainPage = mainPageTv;
    }

    @Override
    public final void onMovieListClick(Movie2 movie2) {
        Intent localIntent = new Intent(this.mainPage, MoviesDetaileActivity.class);
        localIntent.putExtra("img", movie2.image);
        localIntent.putExtra("url", movie2.url);
        localIntent.putExtra("title", movie2.name);
        this.mainPage.startActivity(localIntent);
    }
}
