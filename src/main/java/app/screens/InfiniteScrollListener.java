/*
 * Drives paged loading for a RecyclerView through state held in an InfinitePager: a drag arms
 * loading, and each scroll recomputes positions and, once the last item is on screen while armed,
 * requests the next page and disarms.
 */
package app.screens;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;




public final class InfiniteScrollListener extends RecyclerView.OnScrollListener {
    public final InfinitePager pager;

    public InfiniteScrollListener(InfinitePager pager) {
        super();
        this.pager = pager;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // 1: the user started dragging the list
        if (newState == 1) {
            pager.isLoading = true;
            Log.d("TAG", "onScrollStateChanged: ");
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Log.d("TAG", new StringBuilder("onScrolled: ").append(pager.baseUrl).toString());
        // firstVisibleItem takes the child count and visibleItemCount the first visible position;
        // their sum equals the total only at the end, e.g. 5 children from position 15 of 20
        // items.
        pager.firstVisibleItem = pager.layoutManager.getChildCount();
        pager.totalItemCount = pager.layoutManager.getItemCount();
        pager.visibleItemCount = pager.layoutManager.findFirstVisibleItemPosition();
        if (pager.isLoading) {
            if (pager.firstVisibleItem + pager.visibleItemCount == pager.totalItemCount) {
                pager.loader.load(pager.baseUrl + "/page/" + pager.page + "/");
                // The page is sent before being incremented.
                pager.page++;
                pager.isLoading = false;
            }
        }
    }
}
