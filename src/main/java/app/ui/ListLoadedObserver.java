/*
 * LiveData observer for HomeFragment's views numbered 7: on each emission it stops and hides that
 * shimmer, shows the list and passes the movies to that adapter.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import java.util.ArrayList;

public final class ListLoadedObserver implements androidx.lifecycle.Observer {
    public final HomeFragment fragment;

    public ListLoadedObserver(HomeFragment homeFragment) {
        fragment = homeFragment;
    }

    public final void onChanged(Object obj) {
        // Raw cast: an emission that is not an ArrayList throws ClassCastException, and a null one
        // fails at size().
        ArrayList arrayList = (ArrayList) obj;
        Log.d("TAG", "onChanged: " + arrayList.size());
        fragment.shimmerPlaceholder7.stopShimmer();
        fragment.shimmerPlaceholder7.setVisibility(View.GONE);
        fragment.movieList7.setVisibility(View.VISIBLE);
        fragment.movieAdapter7.addMovies(arrayList);
    }
}
