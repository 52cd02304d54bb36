/*
 * ExoPlayer listener that keeps PlayerActivity.isPlayerReady in step with the player's buffering
 * and ready states.
 */
package app.listeners;

import com.dornenex.mycimavip.View.PlayerActivity;

public final class PlayerStateListener implements com.google.android.exoplayer2.Player.Listener {
    public final PlayerActivity activity;

    public PlayerStateListener(PlayerActivity playerActivity) {
        this.activity = playerActivity;
    }

    @Override
    public final void onPlaybackStateChanged(int i) {
        // State 2 is Player.STATE_BUFFERING and clears the flag, while 3 is STATE_READY and sets
        // it; idle and ended leave it unchanged.
        if (i != 2) {
            if (i == 3) {
                this.activity.isPlayerReady = true;
            }
        } else {
            this.activity.isPlayerReady = false;
        }
    }
}
