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
        // The selected position becomes the page. When nothing is selected, the last page is kept.
        owner.currentPage = index;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
