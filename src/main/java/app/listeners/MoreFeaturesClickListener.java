/*
 * Opens an options dialog over the player. A click first calls togglePlayPause, then inflates
 * more_feature into a cancelable Material dialog whose cancel listener is a
 * PlayerStopOnCancelListener. The five buttons are wired to their listeners, and all but the pip
 * listener receive both the activity and the shown dialog.
 */
package app.listeners;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.button.MaterialButton;
import com.dornenex.mycimavip.R;
import com.dornenex.mycimavip.View.PlayerActivity;

public final class MoreFeaturesClickListener implements View.OnClickListener {
    public final PlayerActivity activity;

    public MoreFeaturesClickListener(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PlayerActivity playerActivity = this.activity;
        int i = PlayerActivity.ZERO;
        playerActivity.togglePlayPause();
        View inflate = LayoutInflater.from(playerActivity).inflate(R.layout.more_feature, null, false);
        com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(playerActivity, 0);
        builder.setView(inflate);
        builder.setCancelable(true);
        // The leading 80 in this ARGB colour is the alpha byte, so the dialog background is about
        // half transparent.
        builder.setBackground(new ColorDrawable(Color.parseColor("#803700B3")));
        builder.setOnCancelListener(new PlayerStopOnCancelListener(playerActivity));
        builder.create();
        // show() builds and displays the dialog, and this returned instance is the one handed to
        // every button listener, so they refer to the dialog the user actually sees.
        AlertDialog dialog = builder.show();
        MaterialButton find = (MaterialButton) inflate.findViewById(R.id.audio_track);
        MaterialButton find2 = (MaterialButton) inflate.findViewById(R.id.speed);
        MaterialButton find3 = (MaterialButton) inflate.findViewById(R.id.timer);
        MaterialButton find4 = (MaterialButton) inflate.findViewById(R.id.pip);
        MaterialButton find5 = (MaterialButton) inflate.findViewById(R.id.subtitle);
        find.setOnClickListener(new LanguageDialogListener(playerActivity, dialog));
        find2.setOnClickListener(new SpeedDialogListener(playerActivity, dialog));
        // The pip button's listener is given only the dialog, not the activity.
        find4.setOnClickListener(new DialogDismissListener(dialog));
        find3.setOnClickListener(new TimerDialogListener(playerActivity, dialog));
        find5.setOnClickListener(new SubtitleToggleListener(playerActivity, dialog));
    }
}
