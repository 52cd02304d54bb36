/*
 * Cancel listener that restores the player activity's UI when its dialog is dismissed by the back
 * key or an outside touch rather than by a button.
 */
package app.listeners;

import android.content.DialogInterface;

import com.dornenex.mycimavip.View.PlayerActivity;

public final class PlayerStopOnCancelListener implements DialogInterface.OnCancelListener {
    public final PlayerActivity activity;

    public PlayerStopOnCancelListener(PlayerActivity playerActivity) {
        this.activity = playerActivity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        this.activity.restoreUi();
    }
}
