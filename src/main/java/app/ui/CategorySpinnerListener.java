package app.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * Handles dropdown selection tracking for ExploreFragment
 */
public final class CategorySpinnerListener implements AdapterView.OnItemSelectedListener {

    public final ExploreFragment owner;

    public CategorySpinnerListener(ExploreFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int index, long id) {
        // The selected position (0 for the first server) becomes the server number, counted from 1.
        // When nothing is selected, the last one is kept.
        owner.currentPage = index + 1;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
