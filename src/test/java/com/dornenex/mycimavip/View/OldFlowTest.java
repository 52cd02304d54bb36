package com.dornenex.mycimavip.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.dornenex.mycimavip.R;
import com.dornenex.mycimavip.Screens;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StandInServer;

/** The older phone flow, driven from its splash on a phone device against the stand-in sites. */
@RunWith(RobolectricTestRunner.class)
public class OldFlowTest {
    @BeforeClass
    public static void server() {
        StandInServer.start();
    }

    @After
    public void settings() {
        System.clearProperty("standin.settings.version");
    }

    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    /** Job 1: config, version check, the four preloads, then the main screen. */
    @Test
    public void splashPreloadsAndOpensMain() throws Exception {
        SplashScreanActivity splash = Screens.start(SplashScreanActivity.class, new Intent());
        assertEquals("version 1.1.1", ((TextView) splash.findViewById(R.id.textView2)).getText().toString());
        assertTrue(Screens.idleUntil(20000, () -> next() != null));
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals("https://myciiima.autos/", splash.getSharedPreferences("MySharedPref", 0).getString("url", ""));
        assertTrue(app.screens.HomeFragment.recentMovies.size() > 0);
        assertTrue(app.screens.HomeFragment.featuredSeries.size() > 0);
    }

    /** Job 1: a config version above 11 shows the update dialog; its button opens the update page. */
    @Test
    public void newerVersionAsksForUpdate() {
        System.setProperty("standin.settings.version", "12");
        SplashScreanActivity splash = Screens.start(SplashScreanActivity.class, new Intent());
        assertTrue(Screens.idleUntil(20000, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.appCompatButton).performClick();
        assertEquals(Intent.ACTION_VIEW, next().getAction());
        assertEquals("https://config.example/update/app.html", next().getDataString());
        assertTrue(splash.isFinishing());
    }
}
