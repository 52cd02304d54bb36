/*
 * Forwards each emitted list, cast to ArrayList, to the home fragment's cartoonAdapter via
 * setItems; any other type fails the cast.
 */
package app.screens;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

public final class SectionListObserverH implements Observer {
    public final HomeFragment fragment;

    public SectionListObserverH(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        this.fragment.cartoonAdapter.setItems((ArrayList) obj);
    }
}
