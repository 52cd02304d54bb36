package app.ui;

import android.view.View;

/**
 * The "all" button of home section 7: opens the list screen on that section's url for the
 * current server.
 */
public final class SeventhSectionClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public SeventhSectionClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String url = fragment.urlHelper.getTurkishSeriesUrl(fragment.categoryId, fragment.getActivity());
        HomeFragment.openHome(fragment, url, fragment.categoryId);
    }
}
