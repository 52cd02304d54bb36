/*
 * Loads the next page of the series grid once a drag brings the last item into view. A drag sets
 * the fragment's isLoadingMore flag. onScrolled then fetches fragment.pageUrl on an I/O thread and
 * hands the result to LatestMoviesObserver with the fragment's view model.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.sites.SiteRouter;
import app.movies.LatestMoviesObserver;
import app.movies.SearchCallable;

public final class SeriesScrollListener extends RecyclerView.OnScrollListener {
    public final SeriesFragment fragment;
    /**
     * Blocks a second request while one is running; doFinally clears it once the request ends or
     * is disposed.
     */
    private boolean requestInFlight;


    public SeriesScrollListener(final SeriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView view, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            // The user started dragging the list
            fragment.isLoadingMore = true;
            Log.d("TAG", "onScrollStateChanged: ");
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        fragment.firstVisibleItem = fragment.gridLayoutManager.getChildCount();
        fragment.totalItemCount = fragment.gridLayoutManager.getItemCount();
        fragment.visibleItemCount = fragment.gridLayoutManager.findFirstVisibleItemPosition();

        // The child count plus the first visible position equals the item count only when the last
        // item shows: 9 children from position 3 of 12 items gives 12.
        if (fragment.isLoadingMore && !requestInFlight && (fragment.firstVisibleItem + fragment.visibleItemCount == fragment.totalItemCount)) {
            fragment.loadMoreLayout.setVisibility(View.VISIBLE);
            SearchCallable loadTask = new SearchCallable
                    (
                            new SiteRouter(),
                            fragment.pageUrl,
                            fragment.websiteId,
                            fragment.getActivity(),
                            2
                    );
            requestInFlight = true;
            io.reactivex.rxjava3.core.Observable.fromCallable(loadTask).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).doFinally(() -> requestInFlight = false).subscribe(new LatestMoviesObserver(fragment.viewModel));

            // Cleared so that another page needs a fresh drag.
            fragment.isLoadingMore = false;
        }
    }
}
