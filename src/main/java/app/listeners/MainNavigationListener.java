package app.listeners;

import android.util.Log;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.a_2;
import androidx.fragment.app.c0_2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dornenex.mycimavip.R;
import com.dornenex.mycimavip.View.MainActivity;

import app.screens.AnimeFragment;
import app.screens.DownloadsFragment;
import app.screens.HomeFragment;
import app.screens.MoviesFragment;
import app.screens.SeriesFragment;

/**
 * Bottom navigation handler: sets the title for the chosen item, then shows the matching screen
 * or, when offline, Downloads.
 */
public final class MainNavigationListener implements BottomNavigationView.b_2 {
    public final MainActivity activity;

    public MainNavigationListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void a(MenuItem menuItem) {
        Fragment fragment = null;
        // An item id with no case here leaves fragment null.
        switch (menuItem.getItemId()) {
            case R.id.anime:
                // The title is set before the network check, so it changes even when the Downloads
                // screen is shown instead.
                MainActivity.titleText.setText(this.activity.getString(R.string.carton_en));
                fragment = new AnimeFragment();
                break;
            case R.id.download:
                MainActivity.titleText.setText(this.activity.getString(R.string.downlaod));
                fragment = new DownloadsFragment();
                break;
            case R.id.film:
                MainActivity.titleText.setText(this.activity.getString(R.string.film_en));
                fragment = new MoviesFragment();
                break;
            case com.applovin.sdk.R.id.home:
                MainActivity.titleText.setText(this.activity.getString(R.string.home_en));
                fragment = new HomeFragment();
                break;
            case R.id.series:
                MainActivity.titleText.setText(this.activity.getString(R.string.series_en));
                fragment = new SeriesFragment();
                break;
        }
        // With a connection the chosen fragment goes into the fragment container.
        if (this.activity.isNetworkAvailable()) {
            Log.d("TAG", "onNavigationItemSelected: coonect");
            c0_2 supportFragmentManager = this.activity.B();
            a_2 transaction = new a_2(supportFragmentManager);
            transaction.d(fragment, R.id.fragmentContainer);
            transaction.f();
            return;
        }
        // Without a connection Downloads is always shown, whatever item was chosen, since it is
        // the screen that does not need the network.
        Log.d("TAG", "onNavigationItemSelected: coonect not");
        c0_2 supportFragmentManager2 = this.activity.B();
        a_2 transaction2 = new a_2(supportFragmentManager2);
        transaction2.d(new DownloadsFragment(), R.id.fragmentContainer);
        transaction2.f();
    }
}
