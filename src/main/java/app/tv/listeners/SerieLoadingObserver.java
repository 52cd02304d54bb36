/*
 * When the loading flag is true, sets searchLoading back to false and moves the series page
 * counter up by one. A false emission does nothing, and a null one throws when it is unboxed.
 */
package app.tv.listeners;

import androidx.lifecycle.Observer;

import com.dornenex.mycimavip.Tv.SerieActivity;

public final class SerieLoadingObserver implements Observer {
    public final SerieActivity activity;

    public SerieLoadingObserver(SerieActivity seriesActivity) {
        this.activity = seriesActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean it = (Boolean) obj;
        if (it) {
            this.activity.viewModel.searchLoading.setValue(Boolean.FALSE);
            this.activity.page++;
        }
    }
}
