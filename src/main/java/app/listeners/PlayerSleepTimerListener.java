package app.listeners;

import android.content.DialogInterface;

import com.dornenex.mycimavip.View.PlayerActivity;

import java.util.Timer;
import java.util.TimerTask;

public final class PlayerSleepTimerListener implements DialogInterface.OnClickListener {
    public final PlayerActivity activity;

    public PlayerSleepTimerListener(PlayerActivity playerActivity) {
        this.activity = playerActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        PlayerActivity activity = this.activity;
        // Stored on the activity so that TimerDialogListener refuses a second timer.
        activity.hideTimer = new Timer();
        TimerTask exitTask = new TimerTask() {
            @Override
            public void run() {
                PlayerSleepTimerListener.this.activity.moveTaskToBack(true);
                System.exit(1);
            }
        };
        PlayerActivity playerActivity = this.activity;
        // The delay is seekSeconds minutes, as the dialog labels it: 5 gives 300 000 ms. The task
        // then moves the app to the back and ends the process.
        activity.hideTimer.schedule(exitTask, (long) (playerActivity.seekSeconds * 60000));
    }
}
