package app.ui;

import android.view.View;

/**
 * The "all" button of home section 8: opens the list screen on that section's url for the
 * current server.
 */
public final class EighthSectionClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public EighthSectionClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String url = fragment.urlHelper.getIndianSeriesUrl(fragment.categoryId, fragment.getActivity());
        HomeFragment.openHome(fragment, url, fragment.categoryId);
    }
}
