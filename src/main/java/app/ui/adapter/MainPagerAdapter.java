/*
 * Supplies two pages to a ViewPager2. Position 0 creates a HistoryFragment and any other position
 * creates a FavoritesFragment, so with a count of 2, page 1 shows favorites.
 */
package app.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.ui.FavoritesFragment;
import app.ui.HistoryFragment;

public final class MainPagerAdapter extends FragmentStateAdapter {
    public MainPagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public Fragment createFragment(int i) {
        return (i == 0) ?
                new HistoryFragment() :
                new FavoritesFragment();
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
