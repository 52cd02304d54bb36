/*
 * Swaps the home screen's content when a bottom navigation item is chosen: each selection builds a
 * fresh fragment for the item and replaces whatever sits in the fragment container with it. An id
 * with no case falls back to a new home fragment, so every selection commits a replacement.
 */
package app.handlers;

import android.view.MenuItem;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dornenex.mycimavip.R;
import com.dornenex.mycimavip.new_version.ui.HomeActivity;

import app.ui.ExploreFragment;
import app.ui.FavoritesFragment;
import app.ui.HomeFragment;
import app.ui.LibraryFragment;
import app.ui.SettingsFragment;

public final class BottomNavListener  implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final HomeActivity activity;

    public BottomNavListener(HomeActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns true for every item, which tells the navigation view to show the item as selected,
     * even for ids that fell back to the home fragment.
     */
    @Override public final boolean onNavigationItemSelected(MenuItem it) {
        Fragment fragment = null;
        HomeActivity homeActivity = activity;
        switch (it.getItemId()) {
            case R.id.home: {
                fragment = new HomeFragment();
                break;
            }
            case R.id.explor: {
                fragment = new ExploreFragment();
                break;
            }
            case R.id.library: {
                fragment = new LibraryFragment();
                break;
            }

            case R.id.download: {
                fragment = new FavoritesFragment();
                break;
            }
            case R.id.setting: {
                fragment = new SettingsFragment();
                break;
            }
            default:
                break;
        }
        if (fragment != null) {
            FragmentManager manager = homeActivity.getSupportFragmentManager();

            // The transaction is not added to the back stack, so Back does not step through
            // earlier tabs; commit schedules the swap rather than running it at once.
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(R.id.fragmentContainer, fragment);
            transaction.commit();
        } else {
            FragmentManager manager = homeActivity.getSupportFragmentManager();

            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(R.id.fragmentContainer, new HomeFragment());
            transaction.commit();
        }
        return true;
    }
}
