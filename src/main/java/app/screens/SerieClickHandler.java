/*
 * Opens the series content activity for a tapped series item, passing its image, url and name
 * under "img", "url" and "title", and starts it from the home fragment that owns the clicked row.
 */
package app.screens;

import android.content.Intent;

import com.dornenex.mycimavip.View.SerieContentActivity;

import app.adapter.SeasonAdapter;
import app.model.Serie;

public final class SerieClickHandler implements SeasonAdapter.OnSeasonClickListener {
    public final HomeFragment home;

    public SerieClickHandler(HomeFragment fragment) {
        this.home = fragment;
    }

    @Override
    public final void onSeasonClick(Serie serie) {
        Intent intent = new Intent(home.getContext(), SerieContentActivity.class);
        intent.putExtra("img", serie.img);
        intent.putExtra("url", serie.url);
        intent.putExtra("title", serie.name);
        home.startActivity(intent);
    }
}
