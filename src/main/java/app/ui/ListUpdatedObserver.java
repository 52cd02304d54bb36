/*
 * LiveData observer for HomeFragment's views numbered 8: each emission stops and hides that
 * shimmer, reveals the list and hands the movies to that adapter.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import java.util.ArrayList;

public final class ListUpdatedObserver implements androidx.lifecycle.Observer {
    public final HomeFragment fragment;

    public ListUpdatedObserver(HomeFragment homeFragment) {
        fragment = homeFragment;
    }

    public final void onChanged(Object obj) {
        // Raw cast; a non-ArrayList value throws ClassCastException and null fails on size().
        ArrayList arrayList = (ArrayList) obj;
        Log.d("TAG", "onChanged: " + arrayList.size());
        fragment.shimmerPlaceholder8.stopShimmer();
        fragment.shimmerPlaceholder8.setVisibility(View.GONE);
        fragment.movieList8.setVisibility(View.VISIBLE);
        fragment.movieAdapter8.addMovies(arrayList);
    }
}
