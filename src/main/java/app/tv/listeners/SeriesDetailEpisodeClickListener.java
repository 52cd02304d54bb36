/*
 * Opens a new series detail screen for a tapped item's url. It copies the current screen's img
 * extra across, so the poster stays the same. Only the url and img extras are set.
 */
package app.tv.listeners;

import android.content.Intent;

import app.adapter.FocusableEpisodeAdapter;
import app.model.UrlPair;
import com.dornenex.mycimavip.Tv.SeriesDeteilActivity;

public final class SeriesDetailEpisodeClickListener implements FocusableEpisodeAdapter.FocusableItemListener {
    public final SeriesDeteilActivity activity;

    public SeriesDetailEpisodeClickListener(SeriesDeteilActivity seriesDeteilActivity) {
        this.activity = seriesDeteilActivity;
    }

    @Override
    public final void onItemClick(UrlPair url) {
        Intent intent = new Intent(activity, SeriesDeteilActivity.class);
        intent.putExtra("url", url.url);
        intent.putExtra("img", activity.getIntent().getStringExtra("img"));
        activity.startActivity(intent);
    }
}
