/*
 * Restarts the search whenever a tab is selected. It clears the append flag, resets all page
 * counters to 2, sets the static currentTab to the position plus 1, and requests the first page of
 * the matching list.
 */
package app.screens;

import android.net.Uri;

import com.google.android.material.tabs.TabLayout;

public final class SearchTabListener implements TabLayout.OnTabSelectedListener {
    public final SearchFragment fragment;
    public SearchTabListener(SearchFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // With loading false, the observers replace the grid with the new tab's results instead of
        // appending them.
        fragment.loading = false;
        fragment.animePage = fragment.seriesPage = fragment.moviesPage = 2;
        // Positions above 2 match no case, so currentTab and the results stay as they were, while
        // the counters are already reset.
        switch (tab.getPosition()) {
            case 0:
                // First tab: plain search results
                SearchFragment.currentTab = 1;
                if (fragment.getArguments() != null) {
                    fragment.viewModel.search(1, fragment.getArguments().getString("url_from_m"));
                } else {
                    // Typed text is encoded and appended, so input "abc" requests the base
                    // URL followed by "search/abc".
                    fragment.viewModel.search(1, SearchFragment.getBaseUrl(fragment) + "search/" + Uri.encode(fragment.searchInput.getText().toString()));
                }
                break;
            case 1:
                // Series tab
                SearchFragment.currentTab = 2;
                if (fragment.getArguments() != null) {
                    // With arguments, the tab path is appended to the passed link, so "x" becomes
                    // "x/list/series/". Later pages add "?page_number=" in SearchScrollListener.
                    fragment.viewModel.search(2, fragment.getArguments().getString("url_from_m") + "/list/series/");
                } else {
                    fragment.viewModel.search(2, SearchFragment.getBaseUrl(fragment) + "search/" + Uri.encode(fragment.searchInput.getText().toString()) + "/list/series/");
                }
                break;
            case 2:
                // Anime tab
                SearchFragment.currentTab = 3;
                if (fragment.getArguments() != null) {
                    fragment.viewModel.search(3, fragment.getArguments().getString("url_from_m") + "/list/anime/");
                } else {
                    fragment.viewModel.search(3, SearchFragment.getBaseUrl(fragment) + "search/" + Uri.encode(fragment.searchInput.getText().toString()) + "/list/anime/");
                }
                break;
        }
    }
    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {

    }
    @Override
    public final void onTabReselected(TabLayout.Tab tab) {

    }
}
