/*
 * Sets the explore fragment's firstPage flag from the spinner: position 2 clears it, and every
 * other position, including 0 and 1, sets it.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

public final class TypeSpinnerFlagListener implements AdapterView.OnItemSelectedListener {
    public final ExploreFragment fragment;

    public TypeSpinnerFlagListener(ExploreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position != 2) {
            fragment.firstPage = true;
        } else {
            fragment.firstPage = false;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
