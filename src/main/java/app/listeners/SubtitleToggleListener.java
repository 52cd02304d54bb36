/*
 * Settings-menu handler that switches subtitles on or off, using the activity's isSeeking field as
 * the flag. When isSeeking is true it turns renderer 2 off; when false it turns it on. A toast
 * reports the new state. In both cases the settings dialog is dismissed and the player UI
 * restored.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.dornenex.mycimavip.View.PlayerActivity;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public final class SubtitleToggleListener implements View.OnClickListener {
    public final PlayerActivity activity;
    public final AlertDialog dialog;

    public SubtitleToggleListener(PlayerActivity playerActivity, AlertDialog dialog) {
        this.activity = playerActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        PlayerActivity playerActivity = this.activity;
        if (playerActivity.isSeeking) {
            playerActivity.isSeeking = false;
            DefaultTrackSelector trackSelectionToggler = playerActivity.playerSettings;
            // Parameters are built fresh from the activity rather than taken from the selector, so
            // the value applied here starts from the library defaults.
            DefaultTrackSelector.Parameters.Builder builder = new DefaultTrackSelector.Parameters.Builder(playerActivity);
            if (!builder.build().getRendererDisabled(2)) {
                builder.setRendererDisabled(2, true);
            }
            trackSelectionToggler.setParameters(builder.build());
            Toast.makeText(this.activity, "Subtitle off ", Toast.LENGTH_SHORT).show();
        } else {
            playerActivity.isSeeking = true;
            DefaultTrackSelector trackSelectionToggler2 = playerActivity.playerSettings;
            DefaultTrackSelector.Parameters.Builder builder2 = new DefaultTrackSelector.Parameters.Builder(playerActivity);
            // The off branch and this on branch mirror each other; only the flag value and the
            // toast text differ.
            if (builder2.build().getRendererDisabled(2)) {
                builder2.setRendererDisabled(2, false);
            }
            trackSelectionToggler2.setParameters(builder2.build());
            Toast.makeText(this.activity, "Subtitle on", Toast.LENGTH_SHORT).show();
        }
        this.dialog.dismiss();
        this.activity.restoreUi();
    }
}
