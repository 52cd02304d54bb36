/*
 * Hands each list emitted by the observed LiveData to the series fragment's adapter via addItems,
 * casting it to ArrayList first.
 */
package app.screens;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

public final class CategoryListObserver implements Observer {
    public final SeriesFragment fragment;

    public CategoryListObserver(SeriesFragment seriesFragment) {
        this.fragment = seriesFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        this.fragment.adapter.addItems((ArrayList) obj);
    }
}
