package app.listeners;

import com.google.android.material.tabs.TabLayout;
import com.dornenex.mycimavip.View.SerieContentActivity;

import app.model.SeriesContent;
import app.util.Logger;

/**
 * Loads a tab's episodes when the tab is selected; the other two callbacks do nothing.
 */
public final class SerieTabListener implements TabLayout.d_2 {
    public final SerieContentActivity activity;
    public final SeriesContent data;

    public SerieTabListener(SerieContentActivity serieContentActivity, SeriesContent seriesContent) {
        this.activity = serieContentActivity;
        this.data = seriesContent;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void b(TabLayout.f_2 tab) {
        // The tab's d is used as an index into episodes, so it has to stay within that list's
        // size.
        this.activity.viewModel.loadEpisodes(this.data.episodes.get(tab.d).url);
        Logger.appendAndLog(new StringBuilder("onTabSelected: "), this.data.episodes.get(tab.d).name, "TAG");
    }

    @Override
    public final void c() {
    }
}
