/*
 * Settings-menu handler that replaces the settings dialog with a playback-speed dialog. It
 * restores the player UI, inflates the speed layout and shows the current speed. It then wires the
 * plus and minus buttons to speed-up and speed-down listeners that receive the same label. The old
 * dialog is dismissed only after the new one is shown.
 */
package app.listeners;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.button.MaterialButton;
import com.dornenex.mycimavip.R;
import com.dornenex.mycimavip.View.PlayerActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.text.DecimalFormat;

public final class SpeedDialogListener implements View.OnClickListener {
    public final PlayerActivity activity;
    public final AlertDialog dialog;

    public SpeedDialogListener(PlayerActivity playerActivity, AlertDialog dialog) {
        this.activity = playerActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        final PlayerActivity playerActivity = this.activity;
        playerActivity.restoreUi();

        View dialogView = LayoutInflater.from(playerActivity).inflate(R.layout.speed_dailog, null, false);
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(playerActivity, 0).setView(dialogView);
        builder.setCancelable(true);
        builder.setPositiveButton("ok", new DismissDialogButtonListener());
        builder.setBackground(new ColorDrawable(Color.parseColor("#803700B3")));
        builder.setOnCancelListener(new CancelDialogListener());
        MaterialButton addButton = (MaterialButton) dialogView.findViewById(R.id.add);
        MaterialButton minusButton = (MaterialButton) dialogView.findViewById(R.id.munis);
        TextView speedText = (TextView) dialogView.findViewById(R.id.speed);
        StringBuilder sb = new StringBuilder();
        // DecimalFormat("#.##") drops trailing zeros, so a speed of 1.0 shows as "1X", 1.5 as
        // "1.5X" and 1.25 as "1.25X".
        sb.append(new DecimalFormat("#.##").format(playerActivity.playbackSpeed));
        sb.append("X");
        speedText.setText(sb.toString());
        // Both button listeners receive the activity and this label; the text set above is the
        // value shown when the dialog opens.
        addButton.setOnClickListener(new PlayerSpeedUpClickListener(playerActivity, speedText));
        minusButton.setOnClickListener(new PlayerSpeedDownClickListener(playerActivity, speedText));
        builder.create();
        builder.show();
        this.dialog.dismiss();
    }
}
