package app.ui;

import android.view.View;

public final class HideFilterListener implements android.view.View.OnClickListener {
    public final ExploreFragment fragment;

    public HideFilterListener(ExploreFragment exploreFragment) {
        fragment = exploreFragment;
    }

    /**
     * Closes the panel without touching the spinners' current selections.
     */
    public final void onClick(View view) {
        ExploreFragment exploreFragment = fragment;
        exploreFragment.filterLayout.setVisibility(View.GONE);
        exploreFragment.filterButtonLayout.setVisibility(View.VISIBLE);
    }
}
