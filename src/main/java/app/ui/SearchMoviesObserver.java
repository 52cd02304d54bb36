/*
 * Handles a fresh search result list for the explore fragment. Either way, the adapter receives
 * the list through setMovies. A non-empty list hides the change button layout, saves the first
 * movie's page url and site for paging, and swaps the shimmer for the results list. An empty list
 * stops the shimmer and shows the change button layout instead.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import com.dornenex.scraping.model.Movie;

import java.util.ArrayList;

public final class SearchMoviesObserver implements Observer {
    public final ExploreFragment fragment;

    public SearchMoviesObserver(ExploreFragment exploreFragment) {
        fragment = exploreFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ArrayList arrayList = (ArrayList) obj;

        fragment.adapter.setMovies(arrayList);
        if (arrayList.size() != 0) {
            fragment.showChangeButtonLayout.setVisibility(View.GONE);
            // searchQuery and serverIndex become the inputs of the next load-more request in
            // SearchScrollListener.
            fragment.searchQuery = ((Movie) arrayList.get(0)).getUrlpage();
            fragment.serverIndex = ((Movie) arrayList.get(0)).getWebSite();
            fragment.shimmerLayout.stopShimmer();
            fragment.shimmerLayout.setVisibility(View.GONE);
            fragment.resultsList.setVisibility(View.VISIBLE);
            fragment.loadMoreLayout.setVisibility(View.GONE);
            return;
        }
        // For an empty result, the visibility of the results list and the loading row is left as
        // it was.
        fragment.shimmerLayout.stopShimmer();
        fragment.shimmerLayout.setVisibility(View.GONE);
        fragment.showChangeButtonLayout.setVisibility(View.VISIBLE);
    }
}
