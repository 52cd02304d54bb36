/*
 * Shows movie results on the browsing screen and ends the loading state by hiding the spinner and
 * showing the load button again. After a load-more the page is appended; any other emission
 * replaces the whole grid.
 */
package app.tv.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import com.dornenex.mycimavip.Tv.MoviesTvActivity;

import java.util.ArrayList;

public final class MoviesTvResultsObserver implements Observer {
    public final MoviesTvActivity activity;

    public MoviesTvResultsObserver(MoviesTvActivity moviesTvActivity) {
        this.activity = moviesTvActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ArrayList it = (ArrayList) obj;
        activity.progressBar.setVisibility(View.GONE);
        activity.loadButton.setVisibility(View.VISIBLE);
        // isLoading is set to true only by the load-more click, and it is cleared here, so the
        // next emission replaces the grid unless another load-more comes first.
        if (activity.isLoading) {
            activity.moviesAdapter.addItems(it);
            activity.isLoading=false;
        } else {
            activity.moviesAdapter.items = it;
            activity.moviesAdapter.notifyDataSetChanged();
        }
    }
}
