/*
 * Exit button on the splash screen: finishAffinity closes this activity and those below it in its
 * task, then System.exit(0) ends the process.
 */
package app.listeners;

import android.view.View;

import com.dornenex.mycimavip.View.SplashScreanActivity;

public final class SplashExitClickListener implements View.OnClickListener {
    public final SplashScreanActivity activity;

    public SplashExitClickListener(SplashScreanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finishAffinity();
        System.exit(0);
    }
}
