/*
 * Shows series results on the series screen and brings back the load button. When isLastPage was
 * set by a load-more click or by the scroll listener, the page is appended. Otherwise the grid is
 * replaced, as for a newly chosen category.
 */
package app.tv.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import app.adapter.MovieListAdapter;
import com.dornenex.mycimavip.Tv.SerieActivity;

import java.util.ArrayList;

public final class SerieResultsObserver implements Observer {
    public final SerieActivity activity;

    public SerieResultsObserver(SerieActivity seriesActivity) {
        this.activity = seriesActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ArrayList it = (ArrayList) obj;
        // Any result ends loading: the spinner hides and the load button returns.
        this.activity.progressBar.setVisibility(View.GONE);
        this.activity.loadButton.setVisibility(View.VISIBLE);
        // Clearing the flag makes the next emission replace the grid unless another page load sets
        // the flag again.
        if (this.activity.isLastPage) {
            this.activity.seriesAdapter.addItems(it);
            this.activity.isLastPage = false;
        } else {
            MovieListAdapter adapter = this.activity.seriesAdapter;
            adapter.items = it;
            adapter.notifyDataSetChanged();
        }
    }
}
