/*
 * Runs the launcher activity against a local config server and checks where startup leads: to home
 * with its extras and saved preferences, or to an alert or toast that stops it. Tests change the
 * served config through system properties, which the @After method clears, and change the device
 * through Device helpers for the installed players and the network. NewFlow.nextStarted and
 * NewFlow.alert wait up to 20 s for the next started activity or a showing alert.
 */
package com.dornenex.mycimavip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.dornenex.mycimavip.new_version.ui.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The startup gate: the launcher's splash, its config and player checks, then home. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @After
    public void configAsServed() {
        // Clears each property that a test here may set, so no override outlives its test.
        System.clearProperty("standin.config.version_xmplayer");
        System.clearProperty("standin.config.require");
        System.clearProperty("standin.config.version_mycima");
        System.clearProperty("standin.config.mycima");
    }

    @Test
    public void launcherShowsItsSplashThenReachesHome() throws Exception {
        Device.installPlayers();
        Activity splash = NewFlow.launch();
        assertEquals("version 2.0.4", ((TextView) splash.findViewById(R.id.version)).getText().toString());
        Intent next = NewFlow.nextStarted();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // A healthy start passes WERE 2, the extra home uses to pick its first screen.
        assertEquals(2, next.getIntExtra("WERE", 0));
        assertEquals("https://myciiima.autos",
                splash.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE).getString("MYCIMA", ""));
        // The launcher saves the site address and server 1 in MySharedPref for later screens.
        assertEquals(1, splash.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE).getInt("server", 0));
    }

    @Test
    public void playerChecksRefuseAMissingOldOrOtherwiseSignedPlayer() throws Exception {
        // No players are installed yet, so the first check fails.
        NewFlow.launch();
        assertEquals("يرجى تحميل xmplayer", NewFlow.alert().getContentText());

        Device.installPlayers();
        // With the players installed, a served player version of 9 brings the update message
        // instead.
        System.setProperty("standin.config.version_xmplayer", "9");
        // Each alert is dismissed before the next launch, so alert() waits for the new alert
        // instead of returning the old one.
        NewFlow.alert().dismiss();
        NewFlow.launch();
        assertEquals("يرجى تحميل تحديث xmplayer", NewFlow.alert().getContentText());

        System.clearProperty("standin.config.version_xmplayer");
        System.setProperty("standin.config.require", "1");
        // Reinstalls the player at its usual version with a different signature value; require 1
        // makes the signature count.
        Device.installPlayers(Device.PLAYER_VERSION, "6f74686572");
        NewFlow.alert().dismiss();
        NewFlow.launch();
        assertEquals("يرجى تحميل البلاير من كوكل بلاي xmplayer", NewFlow.alert().getContentText());
        // None of the three refusals starts another activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void signedPlayerPassesWhenTheSignatureIsRequired() throws Exception {
        System.setProperty("standin.config.require", "1");
        Device.installPlayers();
        NewFlow.launch();
        assertEquals(HomeActivity.class.getName(), NewFlow.nextStarted().getComponent().getClassName());
    }

    @Test
    public void deadServerStillOpensHomeWithItsNotice() throws Exception {
        System.setProperty("standin.config.mycima", "https://no-such-host.invalid");
        Device.installPlayers();
        NewFlow.launch();
        // An unreachable site still opens home, but with WERE 1 (settings, per HomeActivityTest)
        // and a toast.
        assertEquals(1, NewFlow.nextStarted().getIntExtra("WERE", 0));
        assertEquals("هذا السرفر لا يشتغل حاليا يمكنك تعييره الان", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anotherAppVersionAsksForTheUpdate() throws Exception {
        // A served app version of 12 does not match this build, so an update alert appears.
        System.setProperty("standin.config.version_mycima", "12");
        Device.installPlayers();
        NewFlow.launch();
        assertEquals("يرجى التحديث التطبيق", NewFlow.alert().getContentText());
    }

    @Test
    public void noNetworkShowsItsToastAndStays() throws Exception {
        Device.offline();
        Device.installPlayers();
        NewFlow.launch();
        assertEquals("يرجى الاتصال", ShadowToast.getTextOfLatestToast());
        // Waits 2 s more to show that the launcher does not move on later.
        Screens.idleUntil(2000, () -> false);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }
}
