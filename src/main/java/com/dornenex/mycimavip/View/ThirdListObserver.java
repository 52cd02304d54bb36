/*
 * Stores each emitted series list in HomeFragment's static featuredAnime field, replacing the
 * previous reference without copying the list.
 */
package com.dornenex.mycimavip.View;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

import app.model.Serie;
import app.screens.HomeFragment;

public final class ThirdListObserver implements Observer<ArrayList<Serie>>  {
    @Override
    public void onChanged(ArrayList<Serie> results) {
        HomeFragment.featuredAnime = results;
    }
}
