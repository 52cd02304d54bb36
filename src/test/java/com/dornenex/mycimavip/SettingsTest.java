/*
 * Drives the home screen's settings panel under Robolectric and checks two stored effects. Tapping
 * the history switch clears the "history" flag in Hawk. Picking a server and saving writes it to
 * the "MySharedPref" preferences and asks for SplashActivity again.
 */
package com.dornenex.mycimavip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.Spinner;

import com.dornenex.mycimavip.new_version.ui.SplashActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Settings: the history switch is stored; a server picked and saved is probed from the splash again. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void switchesAreStoredAndAChosenServerIsSaved() throws Exception {
        Device.installPlayers();
        Activity home = NewFlow.home();
        home.findViewById(R.id.setting).performClick();
        // Lets the tap on the setting button take effect before the switch and spinner are looked
        // up on the same activity.
        Screens.idleUntil(500, () -> false);

        ((CompoundButton) home.findViewById(R.id.switch_history)).performClick();
        // The default of true passed to Hawk.get makes this fail if the click stored nothing.
        assertFalse(Hawk.get("history", true));

        ((Spinner) home.findViewById(R.id.spinner_settings_server)).setSelection(3);
        Screens.idleUntil(300, () -> false);
        home.findViewById(R.id.button_settings_save).performClick();
        // Spinner position 3 is expected to be stored as server 4; the default of 0 would show
        // that nothing was saved.
        assertEquals(4, home.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE).getInt("server", 0));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The intent is only recorded by the shadow application, not launched, so the splash
        // screen never actually runs here.
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
    }
}
