package app.screens;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

/**
 * Passes each emitted list to showsAdapter.setItems, which replaces the row.
 */
public final class SectionListObserverK implements Observer {
    public final HomeFragment fragment;

    public SectionListObserverK(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        this.fragment.showsAdapter.setItems((ArrayList) obj);
    }
}
