/*
 * Opens MoviesContentNewActivity for a tapped slider movie, passing its url and web values as
 * extras.
 */
package app.ui;

import android.content.Intent;

import app.handlers.SliderAdapter;
import com.dornenex.mycimavip.new_version.ui.MoviesContentNewActivity;
import com.dornenex.scraping.model.SliderMovie;

/**
 * Handles slider click events
 */
public final class SliderMovieListener implements SliderAdapter.OnSliderClickListener {

    public final HomeFragment fragment;

    public SliderMovieListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSliderClick(SliderMovie sliderMovie) {
        Intent intent = new Intent(fragment.getActivity(), MoviesContentNewActivity.class);
        intent.putExtra("url", sliderMovie.getUrl());
        intent.putExtra("web", sliderMovie.getWeb());
        // Unlike HomeFragment.openHome, this does not finish the current activity, so it stays on
        // the back stack.
        fragment.startActivity(intent);
    }
}
