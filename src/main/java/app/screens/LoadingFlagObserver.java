/*
 * Mirrors an emitted loaded flag into HomeFragment.isFirstLoad inverted: true clears it, false
 * sets it, and no visibility changes here; a null value fails on unboxing.
 */
package app.screens;

import androidx.lifecycle.Observer;

public final class LoadingFlagObserver implements Observer {
    public final HomeFragment fragment;

    public LoadingFlagObserver(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        HomeFragment homeFragment = this.fragment;
        if (((Boolean) obj).booleanValue()) {
            homeFragment.isFirstLoad = false;
        } else {
            homeFragment.isFirstLoad = true;
        }
    }
}
