/*
 * Forwards each emitted list, cast to ArrayList, to the home fragment's usaMoviesAdapter via
 * setItems; any other type fails the cast.
 */
package app.screens;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

public final class SectionListObserverE implements Observer {
    public final HomeFragment fragment;

    public SectionListObserverE(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        this.fragment.usaMoviesAdapter.setItems((ArrayList) obj);
    }
}
