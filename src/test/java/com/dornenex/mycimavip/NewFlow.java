package com.dornenex.mycimavip;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** Test-side steps of the new flow: from the launcher to the screen it opens next. */
public final class NewFlow {
    private NewFlow() {
    }

    /** Starts the launcher (with the stand-in sites up) and returns it. */
    public static Activity launch() throws Exception {
        stubs.server.StandInServer.start();
        return Screens.start(Screens.entry(Intent.CATEGORY_LAUNCHER), null);
    }

    /** The next activity the program asks for, waiting up to 20 s; null if none. */
    public static Intent nextStarted() {
        Screens.idleUntil(20000, () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    /** Launcher, splash checks, then the home host the splash opens. */
    public static Activity home() throws Exception {
        launch();
        nextStarted();
        return Screens.followNext();
    }

    /** The alert showing now, waiting up to 20 s; null if none. */
    public static SweetAlertDialog alert() {
        Screens.idleUntil(20000, () -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof SweetAlertDialog && dialog.isShowing() ? (SweetAlertDialog) dialog : null;
    }

    /** A finger dragged up the view, as a user scrolls a list towards its end. */
    public static void drag(View view) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() * 0.9f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y - i * 100, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, x, y - 2000, 0));
        Screens.idleUntil(300, () -> false);
    }

    /** The item count of the list with this id, 0 before it has an adapter. */
    public static int count(Activity screen, int id) {
        return count((RecyclerView) screen.findViewById(id));
    }

    /** The list's item count, 0 before it has an adapter. */
    public static int count(RecyclerView list) {
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}
