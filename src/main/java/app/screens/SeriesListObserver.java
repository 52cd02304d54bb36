/*
 * Pushes each list emitted by the series view model's mainItems LiveData straight into the home
 * fragment's lastSeriesAdapter, replacing whatever that row showed.
 */
package app.screens;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

import app.model.Serie;

public final class SeriesListObserver implements Observer<ArrayList<Serie>> {

    public final HomeFragment home;

    public SeriesListObserver(HomeFragment home) {
        this.home = home;
    }

    @Override
    public final void onChanged(ArrayList<Serie> list) {
        home.lastSeriesAdapter.setItems(list);
    }
}
