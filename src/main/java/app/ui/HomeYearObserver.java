/*
 * Reacts to a new movie list for the home fragment's fifth row. It logs the list size, swaps the
 * shimmer placeholder for the row and passes the movies to that row's adapter.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;

import java.util.ArrayList;


public final class HomeYearObserver implements Observer {
    public final HomeFragment fragment;

    public HomeYearObserver(HomeFragment homeFragment) {
        fragment = homeFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // The cast assumes the LiveData holds an ArrayList; any other value type fails here.
        ArrayList arrayList = (ArrayList) obj;
        Log.d("TAG", new StringBuilder("onChanged: ").append(arrayList.size()).toString());
        fragment.shimmerPlaceholder5.stopShimmer();
        fragment.shimmerPlaceholder5.setVisibility(View.GONE);
        fragment.movieList5.setVisibility(View.VISIBLE);
        fragment.movieAdapter5.addMovies(arrayList);
    }
}
