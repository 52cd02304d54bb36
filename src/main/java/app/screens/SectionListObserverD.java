/*
 * Forwards each emitted list, cast to ArrayList, to the home fragment's arabicMoviesAdapter via
 * setItems; any other value type fails the cast.
 */
package app.screens;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

public final class SectionListObserverD implements Observer {
    public final HomeFragment fragment;

    public SectionListObserverD(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        this.fragment.arabicMoviesAdapter.setItems((ArrayList) obj);
    }
}
