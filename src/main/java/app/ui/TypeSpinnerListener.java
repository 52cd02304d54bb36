/*
 * Stores the chosen filter item in ExploreFragment.selectedYear.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.dornenex.scraping.model.Item;

public final class TypeSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final ExploreFragment fragment;

    public TypeSpinnerListener(ExploreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 means no choice and stores null; any other position is one past its index in
        // filter.getType(), so position 3 picks entry 2.
        if (position != 0) {
            fragment.selectedYear = (Item) fragment.filter.getType().get(position - 1);
        } else {
            fragment.selectedYear = null;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
