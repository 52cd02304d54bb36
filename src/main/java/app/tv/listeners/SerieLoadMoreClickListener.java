package app.tv.listeners;

import android.view.View;

import com.dornenex.mycimavip.Tv.SerieActivity;

public final class SerieLoadMoreClickListener implements View.OnClickListener {
    public final SerieActivity activity;

    public SerieLoadMoreClickListener(SerieActivity seriesActivity) {
        this.activity = seriesActivity;
    }

    @Override
    public final void onClick(View it) {
        // The spinner shows and the button hides until SerieResultsObserver restores them.
        this.activity.progressBar.setVisibility(View.VISIBLE);
        this.activity.loadButton.setVisibility(View.GONE);
        // Requests the current page, then advances the counter. For example, page 2 requests
        // seriesUrl/page/2/ and leaves page at 3.
        // isLastPage tells SerieResultsObserver to append this page to the grid.
        this.activity.isLastPage = true;
        this.activity.viewModel.loadMovies(this.activity.seriesUrl + "/page/" + this.activity.page + "/");
        ++this.activity.page;
    }
}
