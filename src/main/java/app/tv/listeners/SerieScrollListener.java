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
            // Only a drag arms loading. This limits requests to at most one page per drag instead
            // of one per scroll callback.
            this.activity.isLoading = true;
            Log.d("TAG", "onScrollStateChanged: ");
        }

    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        SerieActivity seriesActivity = this.activity;
        seriesActivity.nextPage = seriesActivity.gridLayoutManager.getChildCount();
        seriesActivity = this.activity;
        seriesActivity.loadedPages = seriesActivity.gridLayoutManager.getItemCount();
        seriesActivity = this.activity;
        seriesActivity.pageCount = seriesActivity.gridLayoutManager.findFirstVisibleItemPosition();
        SerieActivity current = this.activity;
        // A page loads only when loading is armed and nextPage plus pageCount equals loadedPages.
        // Clearing isLoading afterwards blocks repeat requests until the next drag.
        if (current.isLoading && current.nextPage + current.pageCount == current.loadedPages) {
            // The page counter advances after the request, so the following request asks for the
            // next page.
            current.isLastPage = true;
            current.viewModel.loadMovies(this.activity.seriesUrl + "/page/" + this.activity.page + "/");
            current = this.activity;
            ++current.page;
            current.isLoading = false;
        }

    }
}
