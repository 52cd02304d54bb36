/*
 * Copies the spinner choice from the explore fragment's category list into its selectedSeries
 * field. Choosing the first position clears the field instead.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.dornenex.scraping.model.Item;

public final class GenreSelectListener implements AdapterView.OnItemSelectedListener {
    public final ExploreFragment fragment;

    public GenreSelectListener(ExploreFragment exploreFragment) {
        fragment = exploreFragment;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        // Position 0 has no entry in the category list, so spinner position i reads list index i -
        // 1. For example, position 3 picks category index 2.
        if (i != 0) {
            fragment.selectedSeries = (Item) fragment.filter.getCategory().get(i - 1);
        } else {
            fragment.selectedSeries = null;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
