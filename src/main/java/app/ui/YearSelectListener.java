/*
 * Copies the spinner choice from the explore fragment's year list into its selectedGenre field.
 * Choosing the first position clears the field.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.dornenex.scraping.model.Item;

public final class YearSelectListener implements AdapterView.OnItemSelectedListener {
    public final ExploreFragment fragment;

    public YearSelectListener(ExploreFragment exploreFragment) {
        fragment = exploreFragment;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        // Position 0 has no entry in the year list, so position i reads index i - 1. Position 1,
        // for example, gives the first year.
        if (i != 0) {
            fragment.selectedGenre = (Item) fragment.filter.getYear().get(i - 1);
        } else {
            fragment.selectedGenre = null;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
