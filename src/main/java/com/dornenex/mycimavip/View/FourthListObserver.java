package com.dornenex.mycimavip.View;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

import app.model.Info2;
import app.screens.HomeFragment;

public final class FourthListObserver implements Observer<ArrayList<Info2>>  {
    @Override
    public void onChanged(ArrayList<Info2> info2s) {
        // Publishes the series main-page list statically so it outlives the splash activity.
        HomeFragment.featuredSeries = info2s;
    }
}
