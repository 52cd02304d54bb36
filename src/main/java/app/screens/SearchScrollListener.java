/*
 * Loads the next results page when the user has dragged the grid and the last item comes into
 * view. It reads and writes SearchFragment's public counters and flags. It picks the URL pattern
 * from the static currentTab and from whether arguments exist, asks the view model for that page,
 * then advances the matching page counter.
 */
package app.screens;

import android.net.Uri;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

public final class SearchScrollListener extends RecyclerView.OnScrollListener {
    public final SearchFragment fragment;
    public SearchScrollListener(SearchFragment searchFragment) {
        fragment = searchFragment;
    }
    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // 1: the user started dragging the list
        if (newState == 1) {
            fragment.scrolled = true;
            Log.d("TAG", "onScrollStateChanged: " + fragment.loading);
        }
    }
    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Log.d("TAG", "onScrolled: " + fragment.loading);
        // firstVisible holds the number of attached children and visibleCount the first visible
        // position. Their sum equals totalItems when the last item is on screen: 9 children from
        // position 21 of 30 items gives 30 and starts a load.
        fragment.firstVisible = fragment.layoutManager.getChildCount();
        fragment.totalItems = fragment.layoutManager.getItemCount();
        fragment.visibleCount = fragment.layoutManager.findFirstVisibleItemPosition();
        if (fragment.scrolled && (fragment.firstVisible + fragment.visibleCount == fragment.totalItems) && !fragment.loading) {
            Log.d("TAG", "loadingMovies: ");
            // Set before the request, so further onScrolled calls skip and the observers append
            // the incoming page. SearchTabListener and the done observer clear it.
            fragment.loading = true;
            switch (SearchFragment.currentTab) {
                case 1:
                    if (fragment.getArguments() != null) {
                        fragment.viewModel.search(1, fragment.getArguments().getString("url_from_m") + "/page/" + fragment.moviesPage + "/");
                    } else {
                        fragment.viewModel.search(1, SearchFragment.getBaseUrl(fragment) + "search/" + Uri.encode(fragment.searchInput.getText().toString()) + "/page/" + fragment.moviesPage + "/");
                    }
                    // Advanced right after the request, so the load after page 2 asks for page 3.
                    fragment.moviesPage++;
                    break;
                case 2:
                    if (fragment.getArguments() != null) {
                        fragment.viewModel.search(2, fragment.getArguments().getString("url_from_m") + "/list/series/?page_number=" + fragment.seriesPage + "/");
                    } else {
                        fragment.viewModel.search(2, SearchFragment.getBaseUrl(fragment) + "search/" + Uri.encode(fragment.searchInput.getText().toString()) + "/list/series/?page_number=" + fragment.seriesPage + "/");
                    }
                    fragment.seriesPage++;
                    break;
                case 3:
                    if (fragment.getArguments() != null) {
                        fragment.viewModel.search(3, fragment.getArguments().getString("url_from_m") + "/list/anime/?page_number=" + fragment.animePage + "/");
                    } else {
                        fragment.viewModel.search(3, SearchFragment.getBaseUrl(fragment) + "search/" + Uri.encode(fragment.searchInput.getText().toString()) + "/list/anime/?page_number=" + fragment.animePage + "/");
                    }
                    fragment.animePage++;
                    break;
            }
            // A new drag is needed before another page can load, even if the end stays visible.
            fragment.scrolled = false;
        }
    }
}
