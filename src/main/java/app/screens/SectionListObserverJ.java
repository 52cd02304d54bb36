package app.screens;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

/**
 * Passes each emitted list to usaSeriesAdapter.setItems, which replaces the row.
 */
public final class SectionListObserverJ implements Observer {
    public final HomeFragment fragment;

    public SectionListObserverJ(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        this.fragment.usaSeriesAdapter.setItems((ArrayList) obj);
    }
}
