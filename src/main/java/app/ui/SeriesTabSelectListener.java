/*
 * Loads the movies of the category behind each selected tab into the series grid, after emptying
 * the grid.
 */
package app.ui;

import com.google.android.material.tabs.TabLayout;
import com.dornenex.scraping.model.Info;

import java.util.ArrayList;

public final class SeriesTabSelectListener implements TabLayout.OnTabSelectedListener {
    public final SeriesFragment fragment;
    public final ArrayList<Info> infos;

    public SeriesTabSelectListener(final SeriesFragment fragment, final ArrayList<Info> infos) {
        this.fragment = fragment;
        this.infos = infos;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        fragment.adapter.movies.clear();
        fragment.adapter.notifyDataSetChanged();
        // The tab position indexes infos, which holds the tabs in the same order. A URL that
        // contains "http" anywhere is used as is. Any other URL gets the site's server URL in
        // front, so "/x" becomes that URL followed by "/x".
        if (infos.get(tab.getPosition()).getUrl().contains("http")) {
            fragment.viewModel.loadMovies(fragment.websiteId, infos.get(tab.getPosition()).getUrl());
        } else {
            fragment.viewModel.loadMovies(fragment.websiteId, fragment.helper.getServerUrl(fragment.websiteId,fragment.getActivity()) + infos.get(tab.getPosition()).getUrl());
        }
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {

    }
}
