/*
 * Fills ExploreFragment's four filter spinners from the loaded Filter, then opens the filter panel
 * in place of the filter button. It depends on fragment.filter being set, which happens when the
 * view model's filters emit.
 */
package app.ui;

import android.view.View;
import android.widget.ArrayAdapter;

import com.dornenex.mycimavip.R;

public final class FilterClickListener implements android.view.View.OnClickListener {
    public final ExploreFragment fragment;

    public FilterClickListener(ExploreFragment exploreFragment) {
        fragment = exploreFragment;
    }

    public final void onClick(View view) {
        // Each list gets one extra label at index 0 ahead of the data. With 3 years the array has
        // 4 entries, the years at 1..3, so spinner position p maps to year p - 1 and position 0 is
        // the label, not a year.
        String[] strArr = new String[(fragment.filter.getYear().size() + 1)];
        strArr[0] = "الجميع";
        for (int i = 1; i < fragment.filter.getYear().size() + 1; i++) {
            strArr[i] = fragment.filter.getYear().get(i - 1).getName();
        }
        ArrayAdapter arrayAdapter = new ArrayAdapter(fragment.getActivity(), R.layout.spinner_layout, R.id.textView, strArr);
        arrayAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        fragment.yearsSpinner.setAdapter(arrayAdapter);
        String[] strArr2 = new String[(fragment.filter.getCategory().size() + 1)];
        strArr2[0] = "الجميع";
        for (int i2 = 1; i2 < fragment.filter.getCategory().size() + 1; i2++) {
            strArr2[i2] = fragment.filter.getCategory().get(i2 - 1).getName();
        }
        ArrayAdapter arrayAdapter2 = new ArrayAdapter(fragment.getActivity(), R.layout.spinner_layout, R.id.textView, strArr2);
        arrayAdapter2.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        fragment.genreSpinner.setAdapter(arrayAdapter2);
        String[] strArr3 = new String[(fragment.filter.getType().size() + 1)];
        strArr3[0] = "الجميع";
        for (int i3 = 1; i3 < fragment.filter.getType().size() + 1; i3++) {
            strArr3[i3] = fragment.filter.getType().get(i3 - 1).getName();
        }
        ArrayAdapter arrayAdapter3 = new ArrayAdapter(fragment.getActivity(), R.layout.spinner_layout, R.id.textView, strArr3);
        arrayAdapter3.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        fragment.ordersSpinner.setAdapter(arrayAdapter3);
        // The series spinner gets a fixed three-entry list that does not come from the filter
        // data.
        ArrayAdapter arrayAdapter4 = new ArrayAdapter(fragment.getActivity(), R.layout.spinner_layout, R.id.textView, new String[]{"الجميع", "افلام", "مسلسلات"});
        arrayAdapter4.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        fragment.seriesSpinner.setAdapter(arrayAdapter4);
        // Shows the panel and hides the button; HideFilterListener and SearchClickListener2 do the
        // reverse.
        fragment.filterLayout.setVisibility(View.VISIBLE);
        fragment.filterButtonLayout.setVisibility(View.GONE);
    }
}
