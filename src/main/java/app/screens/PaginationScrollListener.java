/*
 * Drives series paging: a drag arms isLoadingMore, and each scroll checks the grid's counts,
 * asking the view model for the next page once armed and at the end.
 */
package app.screens;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

public final class PaginationScrollListener extends RecyclerView.OnScrollListener {
    public final SeriesFragment fragment;

    public PaginationScrollListener(SeriesFragment seriesFragment) {
        this.fragment = seriesFragment;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // 1 is RecyclerView.SCROLL_STATE_DRAGGING, so only a user drag arms loading.
        if (newState == 1) {
            this.fragment.isLoadingMore = true;
            Log.d("TAG", "onScrollStateChanged: ");
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Log.d("TAG", "onScrolled: ");
        SeriesFragment seriesFragment = this.fragment;
        // firstVisibleItem gets the child count and visibleItemCount the first visible position;
        // their sum equals the item count when laid-out rows reach the end.
        seriesFragment.firstVisibleItem = seriesFragment.layoutManager.getChildCount();
        seriesFragment.totalItemCount = seriesFragment.layoutManager.getItemCount();
        seriesFragment.visibleItemCount = seriesFragment.layoutManager.findFirstVisibleItemPosition();
        // Request the next page once the end of the list is reached after a user scroll.
        if (seriesFragment.isLoadingMore && seriesFragment.firstVisibleItem + seriesFragment.visibleItemCount == seriesFragment.totalItemCount) {
            // Example: 12 children plus position 18 equals 30 items, so it requests categoryPath +
            // "/page/2/", then currentPage becomes 3.
            seriesFragment.viewModel.loadSeries(seriesFragment.categoryPath + "/page/" + seriesFragment.currentPage + "/");
            seriesFragment.currentPage++;
            seriesFragment.isLoadingMore = false;
        }
    }
}
