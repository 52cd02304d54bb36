/*
 * LiveData observer for HomeFragment's views numbered 6: each emission stops and hides that
 * shimmer, makes the list visible and gives the movies to that adapter.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import java.util.ArrayList;

public final class ShowListObserver implements androidx.lifecycle.Observer {
    public final HomeFragment fragment;

    public ShowListObserver(HomeFragment homeFragment) {
        fragment = homeFragment;
    }

    public final void onChanged(Object obj) {
        // Raw cast; a value that is not an ArrayList throws ClassCastException, and null fails on
        // size().
        ArrayList arrayList = (ArrayList) obj;
        Log.d("TAG", "onChanged: " + arrayList.size());
        fragment.shimmerPlaceholder6.stopShimmer();
        fragment.shimmerPlaceholder6.setVisibility(View.GONE);
        fragment.movieList6.setVisibility(View.VISIBLE);
        fragment.movieAdapter6.addMovies(arrayList);
    }
}
