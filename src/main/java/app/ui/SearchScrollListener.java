/*
 * Load-more paging for the explore fragment's search results. A drag sets isSearching. If a scroll
 * then brings the last item into view while the flag is set, the listener requests the next page
 * at searchQuery and serverIndex and shows the loading row. The fragment fields hold the layout
 * state: pageSize gets the visible child count, pageOffset the total item count and pageLimit the
 * first visible position. SearchResultObserver later appends the page and hides the row.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SearchScrollListener extends RecyclerView.OnScrollListener {
    public final ExploreFragment fragment;

    public SearchScrollListener(ExploreFragment exploreFragment) {
        fragment = exploreFragment;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // A drag arms isSearching; a single load below disarms it again.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            fragment.isSearching = true;
            Log.d("TAG", "onScrollStateChanged: ");
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The counts are refreshed on every scroll callback, so the end check below always uses
        // the current layout.
        fragment.pageSize = fragment.layoutManager.getChildCount();
        fragment.pageOffset = fragment.layoutManager.getItemCount();
        fragment.pageLimit = fragment.layoutManager.findFirstVisibleItemPosition();
        // Example: 12 children visible starting at position 48 in 60 items gives 12 + 48 == 60, so
        // the next page is requested. With 61 items the check fails until the user scrolls
        // further.
        if (fragment.isSearching && fragment.pageSize + fragment.pageLimit == fragment.pageOffset) {
            // firstPage only changes whether the request or the loading row comes first; both
            // branches make the same call.
            if (fragment.firstPage) {
                fragment.viewModel.loadMoviesForContext(fragment.getActivity(), fragment.serverIndex, fragment.searchQuery);
                fragment.loadMoreLayout.setVisibility(View.VISIBLE);
            } else {
                fragment.loadMoreLayout.setVisibility(View.VISIBLE);
                fragment.viewModel.loadMoviesForContext(fragment.getActivity(), fragment.serverIndex, fragment.searchQuery);
            }
            // Clearing the flag here stops the scroll callbacks that follow from sending the same
            // request again.
            fragment.isSearching = false;
        }
    }
}
