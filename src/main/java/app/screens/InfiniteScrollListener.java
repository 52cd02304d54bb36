package app.screens;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import app.util.LogHelper;
import app.util.Logger;

/**
 * Requests the next page once the list reaches its end after a drag.
 */
public final class InfiniteScrollListener extends RecyclerView.r_2 {
    public final InfinitePager pager;

    public InfiniteScrollListener(InfinitePager pager) {
        super();
        this.pager = pager;
    }

    @Override
    public final void a(int newState, RecyclerView recyclerView) {
        // 1: the user started dragging the list
        if (newState == 1) {
            // Arms a single request: the flag is cleared after a load, so at most one page goes
            // out per drag.
            pager.isLoading = true;
            Log.d("TAG", "onScrollStateChanged: ");
        }
    }

    @Override
    public final void b(RecyclerView recyclerView, int dx, int dy) {
        Logger.appendAndLog(LogHelper.start("onScrolled: "), pager.baseUrl, "TAG");
        pager.firstVisibleItem = pager.layoutManager.w();
        pager.totalItemCount = pager.layoutManager.A();
        pager.visibleItemCount = pager.layoutManager.N0();
        if (pager.isLoading) {
            // Equality, not >=: a load fires only when the visible range ends exactly at the item
            // count.
            if (pager.firstVisibleItem + pager.visibleItemCount == pager.totalItemCount) {
                // Example: baseUrl "base/movies" with page 2 gives "base/movies/page/2/"; page
                // then becomes 3.
                pager.loader.load(pager.baseUrl + "/page/" + pager.page + "/");
                pager.page++;
                pager.isLoading = false;
            }
        }
    }
}
