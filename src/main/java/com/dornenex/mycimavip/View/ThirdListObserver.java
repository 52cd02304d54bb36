package com.dornenex.mycimavip.View;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

import app.model.Info2;
import app.screens.HomeFragment;

public final class ThirdListObserver implements Observer<ArrayList<Info2>>  {
    @Override
    public void onChanged(ArrayList<Info2> info2s) {
        // Publishes the category results statically so they outlive the splash activity.
        HomeFragment.featuredAnime = info2s;
    }
}
