/*
 * Loads the next page of MoviesFragment's grid once the user has dragged the list to its end.
 * Arming and firing are split: onScrollStateChanged sets isLoadingMore when a drag starts, and
 * onScrolled checks the position, starts one background fetch and disarms. The fetch result is
 * delivered on the main thread to LogListObserver with the fragment's view model.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.movies.LogListObserver;
import app.movies.SearchCallable;
import app.sites.SiteRouter;

public final class LoadMoreScrollListener extends androidx.recyclerview.widget.RecyclerView.OnScrollListener {
    public final MoviesFragment fragment;

    public LoadMoreScrollListener(MoviesFragment moviesFragment) {
        this.fragment = moviesFragment;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView view, int newState) {
        // Only a user drag arms the next-page load.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            fragment.isLoadingMore = true;
            Log.d("TAG", "onScrollStateChanged: ");
        }
    }

    @Override
    public final void onScrolled(RecyclerView view, int dx, int dy) {
        fragment.firstVisibleItem = fragment.layoutManager.findFirstVisibleItemPosition();
        fragment.totalItemCount = fragment.layoutManager.getItemCount();
        fragment.visibleItemCount = fragment.layoutManager.getChildCount();
        // Fires only when the last item is exactly reached: first visible 27 plus 3 visible
        // children equals 30 items. The layout manager's child count is compared, not the
        // adapter's size.
        if (fragment.isLoadingMore && fragment.firstVisibleItem + fragment.visibleItemCount == fragment.totalItemCount) {
            fragment.loadMoreLayout.setVisibility(View.VISIBLE);
            // load the next page in the background
            SiteRouter siteRouter = new SiteRouter();
            // pageUrl and webSite come from the first movie of the latest result, as set by
            // MoviesFragment's observers; the final 1 is passed as-is.
            SearchCallable nextPageCallable = new SearchCallable(siteRouter, fragment.pageUrl, fragment.webSite, fragment.getActivity(), 1);
            io.reactivex.rxjava3.core.Observable.fromCallable(nextPageCallable).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new LogListObserver(fragment.viewModel));
            // Disarmed at once, so later scroll callbacks in the same gesture do not start
            // duplicate fetches until the next drag.
            fragment.isLoadingMore = false;
        }
    }
}
