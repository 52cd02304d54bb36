/*
 * Switches the series screen to a tapped category by loading its url with /list/series/ appended.
 * It saves that same string as seriesUrl and resets page to 2, so later page loads build on this
 * list url.
 */
package app.tv.listeners;

import app.adapter.EspAdapter;
import app.model.Info2;
import com.dornenex.mycimavip.Tv.SerieActivity;

public final class SerieLinkLoadListener implements EspAdapter.OnEspClickListener {
    public final SerieActivity activity;

    public SerieLinkLoadListener(SerieActivity seriesActivity) {
        activity = seriesActivity;
    }

    @Override
    public final void onEspClick(Info2 info) {
        activity.viewModel.loadMovies(info.url + "/list/series/");
        activity.page = 2;
        activity.seriesUrl = info.url + "/list/series/";
    }
}
