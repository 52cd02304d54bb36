/*
 * Stores each emitted series list in HomeFragment's static featuredSeries field, replacing the
 * previous reference without copying the list.
 */
package com.dornenex.mycimavip.View;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

import app.model.Serie;
import app.screens.HomeFragment;

public final class FourthListObserver implements Observer<ArrayList<Serie>>  {
    @Override
    public void onChanged(ArrayList<Serie> series) {
        HomeFragment.featuredSeries = series;
    }
}
