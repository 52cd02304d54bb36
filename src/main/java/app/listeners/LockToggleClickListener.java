/*
 * Toggles a lock on the player controls, using the activity's isPaused field as the locked flag.
 * While unlocked, a click disables and hides the controller and shows the closed-lock icon; while
 * locked, it re-enables and shows the controller and shows the open icon.
 */
package app.listeners;

import android.view.View;

import com.dornenex.mycimavip.R;
import com.dornenex.mycimavip.View.PlayerActivity;

public final class LockToggleClickListener implements View.OnClickListener {
    public final PlayerActivity activity;

    public LockToggleClickListener(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (!this.activity.isPaused) {
            // Turning off the controller keeps taps from bringing it back while the lock is on.
            this.activity.playerView.setUseController(false);
            this.activity.playerView.hideController();
            this.activity.isPaused = true;
            this.activity.lock.setImageResource(R.drawable.lock_close_icon);
            return;
        }
        this.activity.playerView.setUseController(true);
        this.activity.playerView.showController();
        this.activity.isPaused = false;
        this.activity.lock.setImageResource(R.drawable.open_icon);
    }
}
