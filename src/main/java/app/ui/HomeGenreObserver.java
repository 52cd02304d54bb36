/*
 * Reacts to a new movie list for the home fragment's first row. It logs the list size, stops and
 * hides that row's shimmer placeholder, shows the row and hands the movies to its adapter.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;

import java.util.ArrayList;


public final class HomeGenreObserver implements Observer {
    public final HomeFragment fragment;

    public HomeGenreObserver(HomeFragment homeFragment) {
        fragment = homeFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // The observed value must be an ArrayList; any other type throws ClassCastException on
        // this cast.
        ArrayList arrayList = (ArrayList) obj;
        Log.d("TAG", new StringBuilder("onChanged: ").append(arrayList.size()).toString());
        fragment.shimmerPlaceholder1.stopShimmer();
        fragment.shimmerPlaceholder1.setVisibility(View.GONE);
        fragment.movieList1.setVisibility(View.VISIBLE);
        fragment.movieAdapter1.addMovies(arrayList);
    }
}
