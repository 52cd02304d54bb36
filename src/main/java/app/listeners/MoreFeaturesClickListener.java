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
        // Playback is toggled before the menu opens. PlayerStopOnCancelListener runs if the dialog
        // is cancelled.
        playerActivity.togglePlayPause();
        View inflate = LayoutInflater.from(playerActivity).inflate(R.layout.more_feature, null, false);
        o6.b_2 builder = new o6.b_2(playerActivity, 0);
        builder.setView(inflate);
        builder.a.k = true;
        // The eight hex digits are AARRGGBB, so the 0x80 alpha makes the tint about half
        // transparent.
        builder.c = new ColorDrawable(Color.parseColor("#803700B3"));
        builder.a.l = new PlayerStopOnCancelListener(playerActivity);
        builder.create();
        AlertDialog dialog = builder.c();
        MaterialButton find = (MaterialButton) inflate.findViewById(R.id_2.audio_track);
        MaterialButton find2 = (MaterialButton) inflate.findViewById(R.id_2.speed);
        MaterialButton find3 = (MaterialButton) inflate.findViewById(R.id_2.timer);
        MaterialButton find4 = (MaterialButton) inflate.findViewById(R.id_2.pip);
        MaterialButton find5 = (MaterialButton) inflate.findViewById(R.id_2.subtitle);
        // Every button listener gets the same dialog instance. The pip button is given only the
        // dialog, with no player reference.
        find.setOnClickListener(new LanguageDialogListener(playerActivity, dialog));
        find2.setOnClickListener(new SpeedDialogListener(playerActivity, dialog));
        find4.setOnClickListener(new DialogDismissListener(dialog));
        find3.setOnClickListener(new TimerDialogListener(playerActivity, dialog));
        find5.setOnClickListener(new SubtitleToggleListener(playerActivity, dialog));
    }
}
