package app.screens;

import androidx.lifecycle.u_2;

import java.util.ArrayList;

import app.model.Serie;

public final class SeriesListObserver implements u_2<ArrayList<Serie>> {

    public final HomeFragment home;

    public SeriesListObserver(HomeFragment home) {
        this.home = home;
    }

    @Override
    public final void m(ArrayList<Serie> list) {
        // Each emission replaces the whole lastSeriesAdapter list; nothing is merged.
        home.lastSeriesAdapter.setItems(list);
    }
}
