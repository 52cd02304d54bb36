/*
 * Loads a MoviesFragment section when its tab is chosen. items is the Info list the tabs were
 * built from, in the same order, so the tab position indexes it directly. Reselecting or
 * unselecting a tab does nothing.
 */
package app.ui;

import com.google.android.material.tabs.TabLayout;
import com.dornenex.scraping.model.Info;

import java.util.ArrayList;

public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final ArrayList items;
    public final MoviesFragment fragment;

    public TabSelectedListener(MoviesFragment moviesFragment, ArrayList arrayList) {
        fragment = moviesFragment;
        items = arrayList;
    }

    public final void onTabReselected(TabLayout.Tab tab) {
    }

    public final void onTabSelected(TabLayout.Tab tab) {
        // Clears the adapter's list directly and notifies it, so the previous section is not shown
        // while the new one loads.
        fragment.adapter.movies.clear();
        fragment.adapter.notifyDataSetChanged();
        // A URL containing "http" is used as-is; any other is taken as relative, so "/series"
        // becomes the site's base URL followed by "/series". The base comes from fragment.webSite,
        // which results may have changed since creation.
        if (((Info) items.get(tab.getPosition())).getUrl().contains("http")) {
            fragment.viewModel.loadItems(fragment.webSite, ((Info) items.get(tab.getPosition())).getUrl());
        } else {
            fragment.viewModel.loadItems(fragment.webSite, fragment.serverHelper.getServerUrl(fragment.webSite, fragment.getActivity()) + ((Info) items.get(tab.getPosition())).getUrl());
        }
    }

    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
