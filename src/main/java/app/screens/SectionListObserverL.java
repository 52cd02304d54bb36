package app.screens;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

/**
 * Passes each emitted list to turkeySeriesAdapter.setItems, which replaces the row.
 */
public final class SectionListObserverL implements Observer {
    public final HomeFragment fragment;

    public SectionListObserverL(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        this.fragment.turkeySeriesAdapter.setItems((ArrayList) obj);
    }
}
