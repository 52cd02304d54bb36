/*
 * Load-more paging for MoviesListFragment. A drag sets the fragment's scrollIdle flag. If a scroll
 * then brings the last item into view while the flag is set, the listener shows the loading row
 * and asks the ViewModel for the page at the fragment's url and webSite. The counts and the flag
 * live on the fragment, where the observers also update url and webSite between requests.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class MoviesScrollListener extends RecyclerView.OnScrollListener {
    public final MoviesListFragment fragment;

    public MoviesScrollListener(MoviesListFragment moviesListFragment) {
        fragment = moviesListFragment;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // A drag arms the listener; it stays armed until exactly one load fires below.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            fragment.scrollIdle = true;
            Log.d("TAG", "onScrollStateChanged: ");
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Example: 9 children visible starting at position 21 in an adapter of 30 items gives 9 +
        // 21 == 30, so the last item is on screen.
        fragment.visibleCount = fragment.layoutManager.getChildCount();
        fragment.totalCount = fragment.layoutManager.getItemCount();
        fragment.firstVisiblePosition = fragment.layoutManager.findFirstVisibleItemPosition();
        // The check uses equality, so it fires only when the last visible item is exactly the last
        // adapter item.
        if (fragment.scrollIdle && fragment.visibleCount + fragment.firstVisiblePosition == fragment.totalCount) {
            fragment.loadMoreLayout.setVisibility(View.VISIBLE);

            fragment.viewModel.loadMoviesForContext(fragment.getActivity(), fragment.webSite, fragment.url);
            // Scroll callbacks keep arriving while the list sits at its end, and clearing the flag
            // right after the call stops them from sending duplicate requests.
            fragment.scrollIdle = false;
        }
    }
}
