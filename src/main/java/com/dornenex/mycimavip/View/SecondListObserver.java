package com.dornenex.mycimavip.View;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

import app.model.Info2;
import app.screens.HomeFragment;

public final class SecondListObserver implements Observer<ArrayList<Info2>>  {
    @Override
    public void onChanged(ArrayList<Info2> info2s) {
        // Publishes the new-series list statically so it outlives the splash activity.
        HomeFragment.recentSeries = info2s;
    }
}
