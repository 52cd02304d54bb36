/*
 * Records the spinner choice in SettingsFragment.selectedOption as a one-based number.
 */
package app.ui;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

public final class HistoryTypeSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final SettingsFragment owner;

    public HistoryTypeSpinnerListener(SettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Log.d("TAG", "onItemSelected: " + position);
        // Shifts the zero-based position up by one, so the first entry stores 1 and the third
        // stores 3.
        owner.selectedOption = position + 1;
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
