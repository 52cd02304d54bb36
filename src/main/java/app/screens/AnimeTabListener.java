package app.screens;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

/**
 * Switches the cartoon screen between its films grid (first tab) and its series grid (second
 * tab); the series are loaded the first time their tab is chosen.
 */
public final class AnimeTabListener implements TabLayout.OnTabSelectedListener {
    public final AnimeFragment fragment;

    public AnimeTabListener(AnimeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab.getPosition() == 0) {
            fragment.currentTab = 2;
            fragment.seriesRecycler.setVisibility(View.GONE);
            fragment.moviesRecycler.setVisibility(View.VISIBLE);
        } else {
            fragment.currentTab = 3;
            fragment.moviesRecycler.setVisibility(View.GONE);
            fragment.seriesRecycler.setVisibility(View.VISIBLE);
            if (fragment.seriesAdapter.getItemCount() == 0) {
                fragment.viewModel.loadSeries(fragment.getBaseUrl() + fragment.animeCategoryUrl);
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
