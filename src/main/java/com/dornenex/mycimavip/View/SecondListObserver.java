/*
 * Stores each emitted Movie2 list in HomeFragment's static recentSeries field, replacing the
 * previous reference without copying the list.
 */
package com.dornenex.mycimavip.View;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

import app.model.Movie2;
import app.screens.HomeFragment;

public final class SecondListObserver implements Observer<ArrayList<Movie2>>  {
    @Override
    public void onChanged(ArrayList<Movie2> newSeries) {
        HomeFragment.recentSeries = newSeries;
    }
}
