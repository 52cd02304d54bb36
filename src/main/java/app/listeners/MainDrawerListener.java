/*
 * Handles drawer menu selections for MainActivity. Screen items create a new fragment, set the
 * shared title text and close the drawer. Share and social items launch an outside intent instead
 * and leave the fragment null. After the switch, a chosen fragment replaces the contents of
 * fragmentContainer when the activity reports a network; otherwise a DownloadsFragment is shown
 * there instead. Every path returns true, so the menu marks the item as selected.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.navigation.NavigationView;
import com.dornenex.mycimavip.R;
import com.dornenex.mycimavip.View.MainActivity;

import app.screens.AnimeFragment;
import app.screens.DownloadsFragment;
import app.screens.FavoritesFragment;
import app.screens.HomeFragment;
import app.screens.MoviesFragment;
import app.screens.SearchFragment;
import app.screens.SeriesFragment;

public final class MainDrawerListener implements NavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public MainDrawerListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        // Holds the Telegram target URI, which the package lookups below choose.
        Uri parse;
        // Stays null for the share and social items, so the fragment transaction after the switch
        // is skipped for them.
        Fragment fragment = null;
        // Item ids with no case leave fragment null and still return true.
        switch (menuItem.getItemId()) {

            // Each screen case does the same three steps; titel is reached statically through
            // MainActivity, not through this.activity.
            case R.id.download:
                fragment = new DownloadsFragment();
                MainActivity.titel.setText(this.activity.getString(R.string.downlaod));
                this.activity.drawerLayout.closeDrawers();
                break;

            case R.id.home:
                fragment = new HomeFragment();
                MainActivity.titel.setText(this.activity.getString(R.string.home_en));
                this.activity.drawerLayout.closeDrawers();
                break;

            case R.id.anime:
                fragment = new AnimeFragment();
                MainActivity.titel.setText(this.activity.getString(R.string.carton_en));
                this.activity.drawerLayout.closeDrawers();
                break;

            case R.id.movies:
                fragment = new MoviesFragment();
                MainActivity.titel.setText(this.activity.getString(R.string.film_en));
                this.activity.drawerLayout.closeDrawers();
                break;

            case R.id.series:
                fragment = new SeriesFragment();
                MainActivity.titel.setText(this.activity.getString(R.string.series_en));
                this.activity.drawerLayout.closeDrawers();
                break;
            case R.id.mylist:
                fragment = new FavoritesFragment();
                MainActivity.titel.setText(this.activity.getString(R.string.mylist));
                this.activity.drawerLayout.closeDrawers();
                break;

            case R.id.search:
                fragment = new SearchFragment();
                MainActivity.titel.setText(this.activity.getString(R.string.search));
                this.activity.drawerLayout.closeDrawers();
                break;

            // Share builds a plain-text SEND intent from two string resources joined by a newline.
            // It wraps the intent in a chooser, so the target app is picked each time, and the
            // drawer is not closed.
            case R.id.share:
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", this.activity.getResources().getString(R.string.sharetext) + "\n" + this.activity.getResources().getString(R.string.linkApp));
                this.activity.startActivity(Intent.createChooser(intent, "Share via"));
                break;

            case R.id.telegram:
                // Use the tg: link when a Telegram client is installed, otherwise the web link
                try {
                    // The inner try looks up the first client. If that client is missing, the
                    // catch looks up a second one, and a failure there escapes to the outer catch,
                    // which picks the web link.
                    try {
                        this.activity.getPackageManager().getPackageInfo("org.telegram.messenger", 0);
                        parse = Uri.parse("tg://resolve?domain=sample_channel");
                    } catch (PackageManager.NameNotFoundException e) {
                        this.activity.getPackageManager().getPackageInfo("org.thunderdog.challegram", 0);
                        parse = Uri.parse("tg://resolve?domain=sample_channel");
                    }
                } catch (PackageManager.NameNotFoundException e2) {
                    parse = Uri.parse("https://t.me/sample_channel");
                }
                // Every path through the nested lookups assigns parse, so the VIEW intent always
                // has a target.
                Intent intent2 = new Intent("android.intent.action.VIEW", parse);
                this.activity.startActivity(intent2);
                break;
            case R.id.instagram:
                Uri parse2 = Uri.parse("http://instagram.com/_u/sample_user");
                Intent intent3 = new Intent("android.intent.action.VIEW", parse2);
                // Binding the intent to the app's package makes startActivity throw
                // ActivityNotFoundException when that app is absent; the catch then opens a plain
                // web link with no package set.
                intent3.setPackage("com.instagram.android");
                try {
                    this.activity.startActivity(intent3);
                    break;
                } catch (ActivityNotFoundException e3) {
                    this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://instagram.com/sample_user")));
                    break;
                }
            case R.id.facbook:
                Intent intent4;
                try {
                    // The lookup only decides which link form is used; any Exception, not just a
                    // missing package, selects the web profile address.
                    this.activity.getPackageManager().getPackageInfo("com.facebook.katana", 0);
                    intent4 = new Intent("android.intent.action.VIEW", Uri.parse("fb://profile/100000000000000"));
                } catch (Exception e4) {
                    intent4 = new Intent("android.intent.action.VIEW", Uri.parse("https://www.facebook.com/profile.php?id=100000000000000"));
                }
                this.activity.startActivity(intent4);
                break;
        }
        if (fragment != null) {
            // Offline, the selected screen is dropped and a new DownloadsFragment goes into the
            // container.
            if (this.activity.isNetworkAvailable()) {
                FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                // replace removes whatever fragment the container holds and adds no back stack
                // entry, so Back does not restore the previous screen.
                transaction.replace(R.id.fragmentContainer, fragment);
                transaction.commit();
                return true;
            }
            FragmentManager supportFragmentManager2 = this.activity.getSupportFragmentManager();
            FragmentTransaction transaction2 = supportFragmentManager2.beginTransaction();
            transaction2.replace(R.id.fragmentContainer, new DownloadsFragment());
            transaction2.commit();
        }
        return true;
    }
}
