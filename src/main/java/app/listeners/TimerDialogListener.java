/*
 * Settings-menu handler for a sleep timer. It closes the settings dialog and restores the UI. It
 * then either reports that a timer is running or opens a minutes dialog built from the speed
 * layout. Its ok button runs PlayerSleepTimerListener, which stores a new Timer in hideTimer and,
 * after seekSeconds minutes, moves the app to the back and exits.
 */
package app.listeners;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.button.MaterialButton;
import com.dornenex.mycimavip.R;
import com.dornenex.mycimavip.View.PlayerActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class TimerDialogListener implements View.OnClickListener {
    public final PlayerActivity activity;
    public final AlertDialog dialog;

    public TimerDialogListener(PlayerActivity playerActivity, AlertDialog dialog) {
        this.activity = playerActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        PlayerActivity playerActivity = this.activity;
        // A non-null hideTimer means a sleep timer was already scheduled, so a second one is
        // refused while the field is set.
        if (playerActivity.hideTimer != null) {
            playerActivity.restoreUi();
            Toast.makeText(this.activity, "Timer Already running", Toast.LENGTH_SHORT).show();
        } else {
            playerActivity.restoreUi();
            View dialogView = LayoutInflater.from(playerActivity).inflate(R.layout.speed_dailog, null, false);
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(playerActivity, 0).setView(dialogView);
            // Back presses and outside taps do not close this dialog, so leaving it goes through
            // ok, which schedules the timer.
            builder.setCancelable(false);
            builder.setPositiveButton("ok", new PlayerSleepTimerListener(playerActivity));
            builder.setBackground(new ColorDrawable(Color.parseColor("#803700B3")));
            builder.setOnCancelListener(new NoOpCancelListener());
            MaterialButton addButton = (MaterialButton) dialogView.findViewById(R.id.add);
            MaterialButton minusButton = (MaterialButton) dialogView.findViewById(R.id.munis);
            TextView valueText = (TextView) dialogView.findViewById(R.id.speed);
            StringBuilder sb = new StringBuilder();
            // The label reads, for example, "5minute", with no space, taken from seekSeconds.
            sb.append(playerActivity.seekSeconds);
            sb.append("minute");
            valueText.setText(sb.toString());
            addButton.setOnClickListener(new PlayerForwardClickListener(playerActivity, valueText));
            minusButton.setOnClickListener(new PlayerRewindClickListener(playerActivity, valueText));
            builder.create();
            builder.show();
        }
    }
}
