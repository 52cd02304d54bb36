/*
 * Handles bottom navigation selections for MainActivity. Each known item sets the shared title and
 * builds its screen fragment, which then replaces fragmentContainer when the activity reports a
 * network. Without a network a DownloadsFragment is shown instead. Unlike the drawer handler, it
 * closes no drawer and launches no outside intents, and both paths return true so the tapped item
 * shows as selected.
 */
package app.listeners;

import android.util.Log;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dornenex.mycimavip.R;
import com.dornenex.mycimavip.View.MainActivity;

import app.screens.AnimeFragment;
import app.screens.DownloadsFragment;
import app.screens.HomeFragment;
import app.screens.MoviesFragment;
import app.screens.SeriesFragment;

public final class MainNavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public MainNavigationListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        // Set by the matching case along with the title, and the title changes before the network
        // check.
        Fragment fragment = null;
        switch (menuItem.getItemId()) {
            case R.id.anime:
                MainActivity.titel.setText(this.activity.getString(R.string.carton_en));
                fragment = new AnimeFragment();
                break;
            case R.id.download:
                MainActivity.titel.setText(this.activity.getString(R.string.downlaod));
                fragment = new DownloadsFragment();
                break;
            case R.id.film:
                MainActivity.titel.setText(this.activity.getString(R.string.film_en));
                fragment = new MoviesFragment();
                break;
            case R.id.home:
                MainActivity.titel.setText(this.activity.getString(R.string.home_en));
                fragment = new HomeFragment();
                break;
            case R.id.series:
                MainActivity.titel.setText(this.activity.getString(R.string.series_en));
                fragment = new SeriesFragment();
                break;
        }
        // The check runs on every selection, including the download item, which ends up on a
        // downloads screen either way.
        if (this.activity.isNetworkAvailable()) {
            Log.d("TAG", "onNavigationItemSelected: coonect");
            FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.replace(R.id.fragmentContainer, fragment);
            transaction.commit();
            return true;
        }
        Log.d("TAG", "onNavigationItemSelected: coonect not");
        FragmentManager supportFragmentManager2 = this.activity.getSupportFragmentManager();
        FragmentTransaction transaction2 = supportFragmentManager2.beginTransaction();
        // A new DownloadsFragment is built here each time, and any fragment built in the switch is
        // discarded.
        transaction2.replace(R.id.fragmentContainer, new DownloadsFragment());
        transaction2.commit();
        return true;
    }
}
