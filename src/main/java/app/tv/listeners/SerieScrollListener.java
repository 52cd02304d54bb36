/*
 * Loads more series pages as the grid reaches its end. A drag sets isLoading. The next scroll that
 * shows the last item requests the current page, advances page and clears isLoading, so each drag
 * triggers at most one load.
 */
package app.tv.listeners;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.mycimavip.Tv.SerieActivity;

public final class SerieScrollListener extends RecyclerView.OnScrollListener {
    public final SerieActivity activity;

    public SerieScrollListener(SerieActivity seriesActivity) {
        this.activity = seriesActivity;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            this.activity.isLoading = true;
            Log.d("TAG", "onScrollStateChanged: ");
        }

    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        this.activity.nextPage = this.activity.gridLayoutManager.getChildCount();
        this.activity.loadedPages = this.activity.gridLayoutManager.getItemCount();
        this.activity.pageCount = this.activity.gridLayoutManager.findFirstVisibleItemPosition();
        // With 6 children on screen starting at position 14 of 20 items, 6 + 14 = 20, so the last
        // item is visible and the load fires. isLastPage makes SerieResultsObserver append the
        // page.
        if (this.activity.isLoading && this.activity.nextPage + this.activity.pageCount == this.activity.loadedPages) {
            this.activity.isLastPage = true;
            this.activity.viewModel.loadMovies(this.activity.seriesUrl + "/page/" + this.activity.page + "/");
            ++this.activity.page;
            this.activity.isLoading = false;
        }

    }
}
