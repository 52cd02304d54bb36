package app.listeners;

import android.net.Uri;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.mycimavip.View.HtyatiActivity;



/**
 * Pages the search results: scrolling arms a request, and reaching the end loads the next page.
 */
public final class HtyatiScrollListener extends RecyclerView.OnScrollListener {
    public final HtyatiActivity activity;

    public HtyatiScrollListener(HtyatiActivity htyatiActivity) {
        this.activity = htyatiActivity;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        // Only SCROLL_STATE_DRAGGING arms the next load; other states leave isLoading as it is.
        if (i == RecyclerView.SCROLL_STATE_DRAGGING) {
            this.activity.isLoading = true;
            Log.d("TAG", "onScrollStateChanged: ");
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        this.activity.totalPages = this.activity.manger.getChildCount();
        this.activity.currentPage = this.activity.manger.getItemCount();
        this.activity.lastPage = this.activity.manger.findFirstVisibleItemPosition();
        StringBuilder message = new StringBuilder("onScrolled: hi");
        message.append(this.activity.totalPages);
        Log.d("TAG", message.toString());
        // Request the next search page once the end of the list is reached
        if (this.activity.isLoading && this.activity.totalPages + this.activity.lastPage == this.activity.currentPage) {
            Log.d("TAG", "onScrolled: hi");
            StringBuilder pageUrl = new StringBuilder("https://www.faselhd.club/page/");
            pageUrl.append(this.activity.startPage);
            pageUrl.append("?s=");
            pageUrl.append(Uri.encode(String.valueOf(this.activity.search.getText())));
            // The page number and the encoded search text are appended to the base address before
            // loading.
            this.activity.viewModel.loadServers(pageUrl.toString());
            this.activity.startPage++;
            // Advancing the page and clearing isLoading stops repeat requests until dragging
            // arms it again.
            this.activity.isLoading = false;
        }
    }
}
