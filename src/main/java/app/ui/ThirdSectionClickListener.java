package app.ui;

import android.view.View;

/**
 * The "all" button of home section 3: opens the list screen on that section's url for the
 * current server.
 */
public final class ThirdSectionClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public ThirdSectionClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String url = fragment.urlHelper.getArabicMoviesUrl(fragment.categoryId, fragment.getActivity());
        HomeFragment.openHome(fragment, url, fragment.categoryId);
    }
}
