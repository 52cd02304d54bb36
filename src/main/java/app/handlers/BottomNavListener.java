package app.handlers;

import android.view.MenuItem;

import androidx.fragment.app.BackStackRecord;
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

public final class BottomNavListener  implements BottomNavigationView.b_2 {
    public final HomeActivity activity;

    public BottomNavListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override public final void a(MenuItem it) {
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

            BackStackRecord transaction = new BackStackRecord(manager);
            transaction.d(fragment, R.id.fragmentContainer);
            transaction.f();
        } else {
            FragmentManager manager = homeActivity.getSupportFragmentManager();

            BackStackRecord transaction = new BackStackRecord(manager);
            transaction.d(new HomeFragment(), R.id.fragmentContainer);
            transaction.f();
        }
    }
}
