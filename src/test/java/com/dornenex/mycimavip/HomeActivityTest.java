/*
 * Checks the home host activity: which fragment it shows after bottom-bar taps, back, drawer menu
 * items and launch extras, and how it reacts to a refused storage permission. Screens.shown waits
 * up to the given milliseconds and returns the fragment on display, so each step asserts that
 * fragment's class. Activity starts and dialogs are read back through Robolectric shadows, so no
 * other activity really opens.
 */
package com.dornenex.mycimavip;

import static com.dornenex.mycimavip.Screens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;

import com.dornenex.mycimavip.new_version.ui.HomeActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.ui.ExploreFragment;
import app.ui.FavoritesFragment;
import app.ui.HistoryFragment;
import app.ui.HomeFragment;
import app.ui.LibraryFragment;
import app.ui.MoviesListFragment;
import app.ui.SettingsFragment;

/** The home host: the fragment asked for, bottom bar, drawer, avatar, back, permission dialog. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Before
    public void device() {
        // The players must be in place before the host starts in any test.
        Device.installPlayers();
    }

    @Test
    public void bottomBarDrawerAvatarAndBackSwitchScreens() throws Exception {
        Activity home = NewFlow.home();
        assertTrue(shown(home, 1000) instanceof HomeFragment);
        home.findViewById(R.id.explor).performClick();
        assertTrue(shown(home, 1000) instanceof ExploreFragment);
        // Back from a tab goes to the home fragment instead of leaving the activity.
        home.onBackPressed();
        assertTrue(shown(home, 1000) instanceof HomeFragment);
        home.findViewById(R.id.library).performClick();
        assertTrue(shown(home, 1000) instanceof LibraryFragment);
        home.findViewById(R.id.download).performClick();
        // The download tab shows the favourites fragment.
        assertTrue(shown(home, 1000) instanceof FavoritesFragment);
        home.findViewById(R.id.setting).performClick();
        assertTrue(shown(home, 1000) instanceof SettingsFragment);

        DrawerLayout drawer = home.findViewById(R.id.draw);
        // A one-element array, so the listener lambda can record the latest drawer state for the
        // test to read.
        int[] drawerState = {DrawerLayout.STATE_IDLE};
        drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
                drawerState[0] = newState;
            }
        });
        home.findViewById(R.id.image_view_activity_main_user).performClick();
        // STATE_SETTLING right after the avatar tap shows that the drawer started moving.
        assertEquals(DrawerLayout.STATE_SETTLING, drawerState[0]);
        NavigationView nav = home.findViewById(R.id.navigationbar);
        // Menu items are triggered directly, so the drawer does not need to be fully open.
        nav.getMenu().performIdentifierAction(R.id.history, 0);
        assertTrue(shown(home, 1000) instanceof HistoryFragment);
        nav.getMenu().performIdentifierAction(R.id.tvshow, 0);
        MoviesListFragment list = (MoviesListFragment) shown(home, 1000);
        // The tvshow item opens the list screen with a category url in its arguments.
        assertEquals("https://myciiima.autos/category/برامج-تليفزيونية/", list.getArguments().getString("url"));
        nav.getMenu().performIdentifierAction(R.id.share, 0);
        // The share item starts a chooser, which the application's shadow records.
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
    }

    @Test
    public void intentExtrasPickTheFirstFragment() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class);
        // Each start gets its own copy of the base intent, so extras from one case do not leak
        // into the next; WERE 1 gives settings and WERE 3 gives explore.
        assertTrue(shown(Screens.start(HomeActivity.class, new Intent(intent).putExtra("WERE", 1)), 1000) instanceof SettingsFragment);
        assertTrue(shown(Screens.start(HomeActivity.class, new Intent(intent).putExtra("WERE", 3)), 1000) instanceof ExploreFragment);
        // With a url extra added, WERE 3 opens the list screen instead, with web 5 in its
        // arguments.
        MoviesListFragment list = (MoviesListFragment) shown(Screens.start(HomeActivity.class,
                new Intent(intent).putExtra("WERE", 3).putExtra("url", "https://myciiima.autos/movies")), 1000);
        assertEquals(5, list.getArguments().getInt("web"));
    }

    @Test
    public void deniedStoragePermissionOffersTheAppSettings() {
        HomeActivity home = Screens.start(HomeActivity.class, new Intent().putExtra("WERE", 1));
        // Calls the result callback directly with request code 1 and a denial, as the system would
        // after the user refuses.
        home.onRequestPermissionsResult(1, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button must start the details settings page for this package.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.idleUntil(300, () -> false);
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + home.getPackageName(), settings.getData().toString());
    }
}
