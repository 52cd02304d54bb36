/*
 * Appends a further page of movies to the grid through the adapter's addMovies. It records the
 * first movie's page url and site for the following request, then hides the loading row.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import com.dornenex.scraping.model.Movie;

import java.util.ArrayList;

public final class MoviesTotalObserver implements Observer {
    public final MoviesListFragment fragment;

    public MoviesTotalObserver(MoviesListFragment moviesListFragment) {
        fragment = moviesListFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        fragment.adapter.addMovies(arrayList);
        // An empty page skips this update, so url and webSite keep their last values, but the
        // loading row is still hidden below.
        if (arrayList.size() != 0) {
            fragment.url = ((Movie) arrayList.get(0)).getUrlpage();
            fragment.webSite = ((Movie) arrayList.get(0)).getWebSite();
        }
        fragment.loadMoreLayout.setVisibility(View.GONE);
    }
}
