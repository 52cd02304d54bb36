/*
 * Stores each emitted movie list in HomeFragment's static recentMovies field, replacing the
 * previous reference without copying the list.
 */
package com.dornenex.mycimavip.View;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

import app.model.Movie2;
import app.screens.HomeFragment;

public final class FirstListObserver implements Observer<ArrayList<Movie2>> {
    @Override
    public void onChanged(ArrayList<Movie2> info) {
        HomeFragment.recentMovies = info;

    }
}
