package app.screens;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

import app.model.Serie;

/**
 * Appends each page of cartoon series to the series grid.
 */
public final class SeriesItemsObserver implements Observer<ArrayList<Serie>> {
    public final AnimeFragment fragment;

    public SeriesItemsObserver(AnimeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(ArrayList<Serie> list) {
        fragment.seriesAdapter.addItems(list);
    }
}
