package app.ui;

import android.view.View;

/**
 * The "all" button of home section 4: opens the list screen on that section's url for the
 * current server.
 */
public final class FourthSectionClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public FourthSectionClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String url = fragment.urlHelper.getSeriesUrl(fragment.categoryId, fragment.getActivity());
        HomeFragment.openHome(fragment, url, fragment.categoryId);
    }
}
