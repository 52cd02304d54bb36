/*
 * Asks the series detail view model to load downloads for the tapped item's url. The result
 * arrives later through the view model and is not returned here.
 */
package app.tv.listeners;

import app.adapter.FocusableEpisodeAdapter;
import app.model.UrlPair;
import com.dornenex.mycimavip.Tv.SeriesDeteilActivity;

public final class SeriesDetailLinkListener implements FocusableEpisodeAdapter.FocusableItemListener {
    public final SeriesDeteilActivity activity;

    public SeriesDetailLinkListener(SeriesDeteilActivity seriesDeteilActivity) {
        this.activity = seriesDeteilActivity;
    }

    @Override
    public final void onItemClick(UrlPair url) {
        activity.viewModel.loadDownloads(url.url);
    }
}
