package app.screens;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

import app.model.Movie2;

/**
 * Appends each page of cartoon films to the films grid.
 */
public final class SeasonItemsObserver implements Observer<ArrayList<Movie2>> {
    public final AnimeFragment fragment;

    public SeasonItemsObserver(AnimeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(ArrayList<Movie2> list) {
        fragment.moviesAdapter.addItems(list);
    }
}
