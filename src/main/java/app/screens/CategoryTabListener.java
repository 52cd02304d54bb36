/*
 * Reloads a SeriesFragment's list when a category tab is picked: it empties the adapter, resets
 * currentPage to 2 and asks the view model for the new categoryPath. Tab 0 stands for the default
 * series category, built from the saved base URL. The first selection of tab 0 only clears
 * isFirstLoad and does not reload.
 */
package app.screens;

import android.util.Log;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import app.model.Info2;

public final class CategoryTabListener implements TabLayout.OnTabSelectedListener {
    public final SeriesFragment fragment;
    public final ArrayList<Info2> categories;
    public CategoryTabListener(SeriesFragment fragment, ArrayList<Info2> list) {
        this.fragment = fragment;
        this.categories = list;
    }
    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // Non-zero values index categories at tab.getPosition() - 1, so 3 reads categories.get(2).
        if (tab.getPosition() != 0) {
            Log.d("TAG", "onTabSelected: " + this.categories.get(tab.getPosition() - 1).name);
            fragment.adapter.items.clear();
            fragment.adapter.notifyDataSetChanged();
            // Resetting to 2 makes the next page requested for the new category page 2.
            fragment.currentPage = 2;
            // The category url is used as given.
            fragment.categoryPath = this.categories.get(tab.getPosition() - 1).url;
            fragment.viewModel.loadSeries(fragment.categoryPath);
        } else {
            fragment.categoryPath = fragment.getSavedUrl() + "category/%d9%85%d8%b3%d9%84%d8%b3%d9%84%d8%a7%d8%aa/";
            // isFirstLoad skips the reload once, on the first tab-0 selection, and leaves the
            // adapter as it is.
            if (!fragment.isFirstLoad) {
                fragment.adapter.items.clear();
                fragment.adapter.notifyDataSetChanged();
                fragment.currentPage = 2;
                fragment.viewModel.loadSeries(fragment.getSavedUrl() + "category/%d9%85%d8%b3%d9%84%d8%b3%d9%84%d8%a7%d8%aa/");
            } else {
                fragment.isFirstLoad = false;
            }
        }
    }
    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {

    }
    @Override
    public final void onTabReselected(TabLayout.Tab tab) {

    }
}
