/*
 * Opens SerieContentActivity for a series tapped in the series grid, started from the series
 * fragment with the series' image, url and name as extras.
 */
package app.screens;

import android.content.Intent;

import app.adapter.SerieAllAdapter;
import app.model.Serie;
import com.dornenex.mycimavip.View.SerieContentActivity;

public final class SerieOpenListener implements SerieAllAdapter.OnSerieAllClickListener {
    public final SeriesFragment fragment;

    public SerieOpenListener(SeriesFragment seriesFragment) {
        this.fragment = seriesFragment;
    }

    @Override
    public final void onSerieAllClick(Serie serie) {
        SeriesFragment seriesFragment = this.fragment;
        Intent intent = new Intent(seriesFragment.getContext(), SerieContentActivity.class);
        // Keys match the movie listeners: "img", "url", and the name under "title".
        intent.putExtra("img", serie.img);
        intent.putExtra("url", serie.url);
        intent.putExtra("title", serie.name);
        seriesFragment.startActivity(intent);
    }
}
