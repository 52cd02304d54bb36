/*
 * Click handler for a slider card's watch button; it reads the adapter's listener at click time,
 * so a listener swapped later gets the click, with the movie bound at creation.
 */
package app.handlers;

import android.view.View;

import com.dornenex.scraping.model.SliderMovie;

public final class SliderItemClickListener implements View.OnClickListener {
    public final SliderAdapter adapter;
    public final SliderMovie movie;

    public SliderItemClickListener(SliderAdapter adapter, SliderMovie movie) {
        this.adapter = adapter;
        this.movie = movie;
    }

    @Override
    public final void onClick(View it) {
        adapter.listener.onSliderClick(movie);
    }
}
