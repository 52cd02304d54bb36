/*
 * Closes ExploreFragment's filter panel and shows the filter button again, leaving spinner
 * selections and results untouched.
 */
package app.ui;

import android.view.View;

public final class HideFilterListener implements android.view.View.OnClickListener {
    public final ExploreFragment fragment;

    public HideFilterListener(ExploreFragment exploreFragment) {
        fragment = exploreFragment;
    }

    public final void onClick(View view) {
        fragment.filterLayout.setVisibility(View.GONE);
        fragment.filterButtonLayout.setVisibility(View.VISIBLE);
    }
}
