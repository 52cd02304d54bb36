/*
 * Toggles the series screen's loading animation against its grid from an emitted loading flag,
 * logging currentPage on every call.
 */
package app.screens;

import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;



public final class LoadingVisibilityObserver implements Observer {
    public final SeriesFragment fragment;

    public LoadingVisibilityObserver(SeriesFragment seriesFragment) {
        this.fragment = seriesFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        SeriesFragment seriesFragment = this.fragment;
        Boolean value = (Boolean) obj;
        StringBuilder message = new StringBuilder("onChanged: ");
        message.append(seriesFragment.currentPage);
        Log.d("TAG", message.toString());
        // Only the first page load toggles the loading animation.
        if (seriesFragment.currentPage != 2) {
            return;
        }
        // true means loaded: the animation goes GONE and the grid VISIBLE.
        if (value) {
            seriesFragment.loadingAnimation.setVisibility(View.GONE);
            seriesFragment.moviesList.setVisibility(View.VISIBLE);
            return;
        }
        // False shows the animation and hides the grid while the first load is pending.
        seriesFragment.loadingAnimation.setVisibility(View.VISIBLE);
        seriesFragment.moviesList.setVisibility(View.GONE);
    }
}
