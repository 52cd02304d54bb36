/*
 * Turns an emitted list of Info2 into tabs: a fixed first tab, one tab per item named after it,
 * and a selection listener given that same list.
 */
package app.screens;

import androidx.lifecycle.Observer;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import app.model.Info2;

public final class CategoryTabsObserver implements Observer {
    public final SeriesFragment fragment;

    public CategoryTabsObserver(SeriesFragment seriesFragment) {
        this.fragment = seriesFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        SeriesFragment seriesFragment = this.fragment;
        ArrayList list = (ArrayList) obj;
        TabLayout.Tab allTab = seriesFragment.tabLayout.newTab();
        allTab.setText("جميع المسلسلات");
        // Inserting at index 0 with selected set to true makes the fixed tab the initially
        // selected one.
        seriesFragment.tabLayout.addTab(allTab, 0, true);
        // Tab 0 is the "all" tab, so category tabs are shifted by one.
        for (int position = 1; position <= list.size(); position++) {
            TabLayout tabLayout = seriesFragment.tabLayout;
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(((Info2) list.get(position - 1)).name);
            tabLayout.addTab(tab, position, false);
        }
        // Nothing is cleared first, so a second emission adds another full set of tabs and another
        // listener.
        seriesFragment.tabLayout.addOnTabSelectedListener(new CategoryTabListener(seriesFragment, list));
    }
}
