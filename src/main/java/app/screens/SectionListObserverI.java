package app.screens;

import android.util.Log;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

/**
 * Passes each emitted list to arabicSeriesAdapter.setItems, which replaces the row, and logs it.
 */
public final class SectionListObserverI implements Observer {
    public final HomeFragment fragment;

    public SectionListObserverI(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        HomeFragment homeFragment = this.fragment;
        ArrayList arrayList = (ArrayList) obj;
        homeFragment.arabicSeriesAdapter.setItems(arrayList);
        Log.d("TAG", "onChanged: " + arrayList);
    }
}
