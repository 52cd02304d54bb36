/*
 * Closes the player screen by calling finish() on the PlayerActivity it was built with.
 */
package app.listeners;

import android.view.View;

import com.dornenex.mycimavip.View.PlayerActivity;

public final class PlayerFinishClickListener implements View.OnClickListener {
    public final PlayerActivity activity;

    public PlayerFinishClickListener(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
