/*
 * Forwards each emitted list, cast to ArrayList, to the home fragment's wweAdapter via setItems;
 * any other type fails the cast.
 */
package app.screens;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

public final class SectionListObserverF implements Observer {
    public final HomeFragment fragment;

    public SectionListObserverF(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        this.fragment.wweAdapter.setItems((ArrayList) obj);
    }
}
