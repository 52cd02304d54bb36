/*
 * Drives the main screen's downloads list with the network off. Clips stored with
 * PlayerTest.download show in DownloadsFragment's list only after storage permission is granted,
 * and tapping the first row opens PlayerActivity, which must reach the ready state.
 * openFromDownloads grants the permission before the screen starts. The test instead grants it
 * afterwards and delivers the result through onRequestPermissionsResult.
 */
package com.dornenex.mycimavip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import com.dornenex.mycimavip.View.MainActivity;
import com.dornenex.mycimavip.View.PlayerActivity;
import com.google.android.exoplayer2.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.screens.DownloadsFragment;

/** The downloads list: asks for storage, lists the matching files, a tap plays one. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {

    /** The main screen with no network, which opens on the downloads list. */
    static MainActivity offlineMain() {
        // Set before Screens.start, so the state is already in place while the screen is created.
        Device.offline();
        return Screens.start(MainActivity.class, new Intent());
    }

    static DownloadsFragment list(MainActivity main) {
        // Casts whatever fragment the container holds, so any other fragment there fails with a
        // ClassCastException.
        return (DownloadsFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /** Taps the first row of the list once it shows, and follows to the player until it is ready. */
    static PlayerActivity play(DownloadsFragment list) throws Exception {
        assertTrue(Screens.idleUntil(30000, () -> {
            PlayerTest.later(50);
            return list.downloadsRecycler.getChildCount() > 0;
        }));
        // Exactly one row is expected even when other.mp4 is stored too, as in the test below, so
        // only film.<SUFFIX> matches the list.
        assertEquals(1, list.adapter.getItemCount());
        TextView name = list.downloadsRecycler.getChildAt(0).findViewById(R.id.name);
        assertEquals("film." + PlayerTest.SUFFIX, name.getText().toString());
        list.downloadsRecycler.getChildAt(0).performClick();
        // The tap starts the player, and followNext hands back that started screen.
        PlayerActivity player = (PlayerActivity) Screens.followNext();
        assertTrue(Screens.idleUntil(30000, () -> {
            PlayerTest.later(10);
            return player.player.getPlaybackState() == Player.STATE_READY;
        }));
        return player;
    }

    /** Opens the player from the downloads list on the test clip, as a user would. */
    static PlayerActivity openFromDownloads() throws Exception {
        PlayerTest.download("film." + PlayerTest.SUFFIX);
        // Granted before the screen starts, so the list can load without the request and result
        // steps the test below goes through.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return play(list(offlineMain()));
    }

    @Test
    public void asksForStorageListsTheFilesAndATapPlaysOne() throws Exception {
        PlayerTest.download("film." + PlayerTest.SUFFIX);
        PlayerTest.download("other.mp4");
        MainActivity main = offlineMain();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(0, list(main).adapter.getItemCount());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Request code 1 with grant result 0, which is PackageManager.PERMISSION_GRANTED, reports
        // the permission as given.
        main.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{0});
        assertEquals("prametion is good", ShadowToast.getTextOfLatestToast());
        // Passes 0 to PlayerTest.later before the list is played.
        PlayerTest.later(0);
        PlayerActivity player = play(list(main));
        assertEquals("film." + PlayerTest.SUFFIX, player.video_title.getText().toString());
        assertTrue(player.player.isPlaying());
    }
}
