/*
 * Puts a newly loaded movie list into the grid through the adapter's setMovies. It saves the first
 * movie's page url and site for the next load-more request and makes the grid visible.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import com.dornenex.scraping.model.Movie;

import java.util.ArrayList;

public final class MoviesLoadObserver implements Observer {
    public final MoviesListFragment fragment;

    public MoviesLoadObserver(MoviesListFragment moviesListFragment) {
        fragment = moviesListFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        fragment.adapter.setMovies(arrayList);
        // An empty list leaves url and webSite unchanged, so the next request reuses the previous
        // values.
        if (arrayList.size() != 0) {
            fragment.url = ((Movie) arrayList.get(0)).getUrlpage();
            fragment.webSite = ((Movie) arrayList.get(0)).getWebSite();
        }
        // The grid is shown even when the list is empty.
        fragment.recyclerView.setVisibility(View.VISIBLE);
    }
}
