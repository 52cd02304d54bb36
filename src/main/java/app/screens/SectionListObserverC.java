/*
 * Forwards each emitted list, cast to ArrayList, to the home fragment's lastMoviesAdapter via
 * setItems; any other type fails the cast.
 */
package app.screens;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

public final class SectionListObserverC implements Observer {
    public final HomeFragment fragment;

    public SectionListObserverC(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        this.fragment.lastMoviesAdapter.setItems((ArrayList) obj);
    }
}
