package app.listeners;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.b_2;

import com.dornenex.mycimavip.View.PlayerActivity;

import tracks.PlayerSettings;

public final class SubtitleToggleListener implements View.OnClickListener {
    public final PlayerActivity activity;
    public final b_2 dialog;

    public SubtitleToggleListener(PlayerActivity playerActivity, b_2 dialog) {
        this.activity = playerActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        PlayerActivity playerActivity = this.activity;
        // When isSeeking is true, the toasts treat subtitles as on, so this branch turns them off.
        if (playerActivity.isSeeking) {
            playerActivity.isSeeking = false;
            PlayerSettings trackSelectionToggler = playerActivity.trackSelector;
            // Each branch starts from a fresh builder for this activity, and only key 2 of
            // features is changed.
            PlayerSettings.Builder builder = new PlayerSettings.Builder(playerActivity);
            // Turning off sets key 2 to true; turning on deletes it. Either way, the dialog is
            // then dismissed and the UI restored.
            if (!builder.features.get(2)) {
                builder.features.put(2, true);
            }
            trackSelectionToggler.apply(builder.build());
            Toast.makeText(this.activity, "Subtitle off ", 0).show();
        } else {
            playerActivity.isSeeking = true;
            PlayerSettings trackSelectionToggler2 = playerActivity.trackSelector;
            PlayerSettings.Builder builder2 = new PlayerSettings.Builder(playerActivity);
            if (builder2.features.get(2)) {
                builder2.features.delete(2);
            }
            trackSelectionToggler2.apply(builder2.build());
            Toast.makeText(this.activity, "Subtitle on", 0).show();
        }
        this.dialog.dismiss();
        this.activity.restoreUi();
    }
}
