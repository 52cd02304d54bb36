/*
 * Cancel listener used by the language picker. Cancelling the dialog calls restoreUi on the player
 * activity, just as making a selection does.
 */
package app.listeners;

import android.content.DialogInterface;

import com.dornenex.mycimavip.View.PlayerActivity;

public final class PlayerSubtitleCancelListener implements DialogInterface.OnCancelListener {
    public final PlayerActivity activity;

    public PlayerSubtitleCancelListener(PlayerActivity playerActivity) {
        this.activity = playerActivity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        this.activity.restoreUi();
    }
}
