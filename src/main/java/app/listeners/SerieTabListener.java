/*
 * Tab listener that asks the series view model to load downloads for the episode entry at the
 * selected tab's position.
 */
package app.listeners;

import com.google.android.material.tabs.TabLayout;
import com.dornenex.mycimavip.View.SerieContentActivity;

import app.model.SeriesContent;
import android.util.Log;

public final class SerieTabListener implements TabLayout.OnTabSelectedListener {
    public final SerieContentActivity activity;
    public final SeriesContent data;

    public SerieTabListener(SerieContentActivity serieContentActivity, SeriesContent seriesContent) {
        this.activity = serieContentActivity;
        this.data = seriesContent;
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // Tabs are added one per episode entry in order, so position i maps to episodes.get(i);
        // reselecting the current tab reloads nothing because onTabReselected is empty.
        this.activity.viewModel.loadDownloads(this.data.episodes.get(tab.getPosition()).url);
        Log.d("TAG", new StringBuilder("onTabSelected: ").append(this.data.episodes.get(tab.getPosition()).name).toString());
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
