/*
 * Opens the sixth row's full listing by building the anime URL for the fragment's server and
 * passing it to HomeFragment.openHome.
 */
package app.ui;

import android.view.View;

/**
 * Handles clicks on the sixth section button
 */
public final class ShowCategoryClickListener implements View.OnClickListener {

    public final HomeFragment fragment;

    public ShowCategoryClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String url = fragment.urlHelper.getAnimeUrl(fragment.categoryId, fragment.getActivity());
        // categoryId is sent as the web extra, so the server number goes with the URL.
        HomeFragment.openHome(fragment, url, fragment.categoryId);
    }
}
