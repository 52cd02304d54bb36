/*
 * Drives the local player activity with a short clip copied into Downloads and opened through
 * DownloadsTest.openFromDownloads, and checks its taps, swipes and menu dialogs against the
 * ExoPlayer instance it exposes. later advances the main looper by a set time so that delayed
 * control changes take effect, swipeUp sends a scripted touch gesture, and menu opens the
 * more-features dialog and then one of its entries. The last test points the player at a socket
 * that never answers and checks that tearing the activity down returns the player to idle.
 */
package com.dornenex.mycimavip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dornenex.mycimavip.View.PlayerActivity;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.Arrays;

/** The local player: playback and its controls, and the more-features menu. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /** The part of a file name that the downloads list looks for (LocalMoviesTask). */
    static final String SUFFIX = "MyCima.world.mp4";

    /** Puts the small test clip (30 s; two audio languages and a subtitle) in the Downloads folder. */
    static File download(String name) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // Creates the Downloads folder if it does not exist yet.
        dir.mkdirs();
        File file = new File(dir, name);
        try (InputStream in = PlayerTest.class.getResourceAsStream("/media/clip.mkv")) {
            // REPLACE_EXISTING lets later calls with the same name overwrite the earlier copy.
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return file;
    }

    static void later(long millis) {
        // Runs main-looper tasks that fall due within the given time, so delayed hides and timers
        // fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void swipeUp(View zone, int steps) {
        long t = SystemClock.uptimeMillis();
        // The finger goes down at y 900 and each step moves it 40 px higher, 10 ms apart; with 3
        // steps it lifts at 900 - 120 = 780 after 40 ms.
        zone.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 900, 0));
        for (int i = 1; i <= steps; i++) {
            zone.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 10, 900 - i * 40, 0));
        }
        zone.dispatchTouchEvent(MotionEvent.obtain(t, t + steps * 10 + 10, MotionEvent.ACTION_UP, 10, 900 - steps * 40, 0));
    }

    @Test
    public void playsTheFileWithItsControls() throws Exception {
        AudioManager audio = RuntimeEnvironment.getApplication().getSystemService(AudioManager.class);
        // A known volume of 7 and brightness of 128 give a starting point, so the swipes below can
        // be checked as increases.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
        PlayerActivity activity = DownloadsTest.openFromDownloads();
        assertEquals(activity.player, activity.playerView.getPlayer());
        assertTrue(activity.player.isPlaying());

        // one tap hides the controls, the next shows them
        activity.rewaiend.performClick();
        // The controls change after a delay, so the looper is advanced before the check.
        later(600);
        assertEquals(View.INVISIBLE, activity.top_controller.getVisibility());
        activity.back_forward.performClick();
        later(600);
        assertEquals(View.VISIBLE, activity.top_controller.getVisibility());

        activity.play_btn.performClick();
        // Each play_btn tap flips playWhenReady.
        assertFalse(activity.player.getPlayWhenReady());
        activity.play_btn.performClick();
        assertTrue(activity.player.getPlayWhenReady());

        activity.lock.performClick();
        // Locking turns the PlayerView's controller off and unlocking turns it back on.
        assertFalse(activity.playerView.getUseController());
        activity.lock.performClick();
        assertTrue(activity.playerView.getUseController());

        // a double tap on the right goes 10 s on, on the left 10 s back
        long start = activity.player.getCurrentPosition();
        activity.back_forward.performClick();
        activity.back_forward.performClick();
        // Two quick taps on back_forward move on exactly 10000 ms, e.g. from 1200 to 11200; two
        // taps on rewaiend move back to the start.
        assertEquals(start + 10000, activity.player.getCurrentPosition());
        activity.rewaiend.performClick();
        activity.rewaiend.performClick();
        assertEquals(start, activity.player.getCurrentPosition());

        // a swipe up on the right raises the volume, on the left the brightness, from where they were
        swipeUp(activity.back_forward, 3);
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) > 7);
        swipeUp(activity.rewaiend, 3);
        // Window brightness is a fraction from 0 to 1, and 128 out of 255 is about 0.5, so after
        // the swipe the level must be above 0.5.
        assertTrue(activity.getWindow().getAttributes().screenBrightness > 0.5f);

        activity.back.performClick();
        assertTrue(activity.isFinishing());
    }

    static Dialog menu(PlayerActivity activity, int button) {
        activity.more_featur.performClick();
        // Clicks one entry of the more-features dialog, then runs the looper so that entry can
        // open its own dialog, which is returned.
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /** Whether the player has the clip's subtitle track selected. */
    static boolean subtitlesShown(PlayerActivity activity) {
        // Only the first text group counts; the clip has one subtitle track.
        for (Tracks.Group group : activity.player.getCurrentTracks().getGroups()) {
            if (group.getType() == C.TRACK_TYPE_TEXT) {
                return group.isSelected();
            }
        }
        return false;
    }

    @Test
    public void moreFeaturesMenuSetsSpeedTimerSubtitlesAndLanguage() throws Exception {
        PlayerActivity activity = DownloadsTest.openFromDownloads();

        Dialog speed = menu(activity, R.id.speed);
        speed.findViewById(R.id.add).performClick();
        assertEquals("1.1X", ((TextView) speed.findViewById(R.id.speed)).getText().toString());
        // One add step raises the speed from 1.0 to 1.1.
        assertEquals(1.1f, activity.player.getPlaybackParameters().speed, 0.001f);
        speed.dismiss();

        AlertDialog timer = (AlertDialog) menu(activity, R.id.timer);
        timer.findViewById(R.id.add).performClick();
        // One add on the timer shows 30minute; the timer dialog reuses the speed view id for its
        // label.
        assertEquals("30minute", ((TextView) timer.findViewById(R.id.speed)).getText().toString());
        timer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // later(0) runs the tasks already queued, which sets hideTimer.
        later(0);
        assertTrue(activity.hideTimer != null);
        // Cancelled so the timer cannot fire during the rest of the test.
        activity.hideTimer.cancel();

        assertTrue(subtitlesShown(activity));
        menu(activity, R.id.subtitle);
        // The subtitle entry is used twice; after the second use the toast reports subtitles off
        // and the text track becomes unselected.
        menu(activity, R.id.subtitle);
        assertEquals("Subtitle off ", ShadowToast.getTextOfLatestToast());
        assertTrue(Screens.idleUntil(5000, () -> !subtitlesShown(activity)));

        AlertDialog languages = (AlertDialog) menu(activity, R.id.audio_track);
        assertEquals(3, languages.getListView().getCount());
        // Row 1 sets English as the preferred audio language, and playback stays on.
        languages.getListView().performItemClick(null, 1, 1);
        assertEquals(Arrays.asList("en"), activity.player.getTrackSelectionParameters().preferredAudioLanguages);
        assertTrue(activity.player.getPlayWhenReady());
    }

    @Test
    public void leavingAStreamStillBufferingReleasesThePlayer() throws Exception {
        // A bound socket that never sends a response keeps the stream buffering;
        // try-with-resources closes the socket when the test ends.
        try (ServerSocket silent = new ServerSocket(0)) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)
                    .putExtra("url", "http://127.0.0.1:" + silent.getLocalPort() + "/film.mp4").putExtra("name", "film");
            ActivityController<PlayerActivity> controller = Robolectric.buildActivity(PlayerActivity.class, intent).setup();
            assertEquals(Player.STATE_BUFFERING, controller.get().player.getPlaybackState());
            // Pause, stop and destroy run in lifecycle order while the stream is still buffering;
            // the player must then report idle.
            controller.pause().stop().destroy();
            assertEquals(Player.STATE_IDLE, controller.get().player.getPlaybackState());
        }
    }
}
