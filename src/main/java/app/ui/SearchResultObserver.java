/*
 * Appends another page of search results to the explore fragment's adapter and updates searchQuery
 * from the first movie's page url. It then replaces the shimmer and loading row with the results
 * list.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;

import com.dornenex.scraping.model.Movie;

import java.util.ArrayList;


public final class SearchResultObserver implements Observer {
    public final ExploreFragment fragment;

    public SearchResultObserver(ExploreFragment exploreFragment) {
        fragment = exploreFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        fragment.adapter.addMovies(arrayList);
        // Only searchQuery is updated here; serverIndex keeps the value set by the first result
        // list. An empty page keeps the old query.
        if (!arrayList.isEmpty()) {
            fragment.searchQuery = ((Movie) arrayList.get(0)).getUrlpage();
        }
        Log.d("TAG", new StringBuilder("onChanged: tt").append(fragment.searchQuery).toString());
        // The UI reset runs even for an empty page, so the loading row is hidden after every
        // delivery.
        fragment.shimmerLayout.stopShimmer();
        fragment.shimmerLayout.setVisibility(View.GONE);
        fragment.resultsList.setVisibility(View.VISIBLE);
        fragment.loadMoreLayout.setVisibility(View.GONE);

    }
}
