package com.dornenex.mycimavip;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The program's start (README): runs the launcher under Robolectric and prints each screen it
 * shows, following the activities it opens, with the stand-in sites (stubs/server) running and the
 * companion players installed (Device). Run: mvn -q test -Dtest=StartRunner
 * (add -Dstart.entry=tv to start the TV entry on a TV device)
 */
@RunWith(RobolectricTestRunner.class)
public class StartRunner {

    @Test
    public void start() throws Exception {
        // -Dstart.entry=tv: a TV device (leanback feature, television ui mode) and its LEANBACK_LAUNCHER entry
        boolean tv = "tv".equals(System.getProperty("start.entry"));
        Device.start(tv);
        Activity screen = Screens.start(Screens.entry(tv ? Intent.CATEGORY_LEANBACK_LAUNCHER : Intent.CATEGORY_LAUNCHER), null);
        String shown = screen.getClass().getSimpleName() + "\n" + Screens.tree(screen);
        System.out.println("=== " + shown);
        long end = System.currentTimeMillis() + Long.getLong("start.seconds", 20) * 1000;
        while (System.currentTimeMillis() < end) {
            Screens.idleUntil(500, () -> false);
            Activity next = Screens.followNext();
            if (next != null) {
                screen = next;
            }
            String now = screen.getClass().getSimpleName() + "\n" + Screens.tree(screen);
            if (!now.equals(shown)) {
                System.out.println("=== " + now);
                shown = now;
            }
        }
    }
}
