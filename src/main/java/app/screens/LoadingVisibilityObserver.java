package app.screens;

import android.util.Log;

import androidx.lifecycle.Observer;



/**
 * Switches SeriesFragment between the loading animation and the series grid as the loading flag
 * changes.
 */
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
        // true means loaded: the animation goes GONE (8) and the grid VISIBLE (0).
        if (value) {
            seriesFragment.loadingAnimation.setVisibility(8);
            seriesFragment.moviesList.setVisibility(0);
            return;
        }
        seriesFragment.loadingAnimation.setVisibility(0);
        seriesFragment.moviesList.setVisibility(8);
    }
}
