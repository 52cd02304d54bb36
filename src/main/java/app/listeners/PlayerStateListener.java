package app.listeners;

import com.dornenex.mycimavip.View.PlayerActivity;

/**
 * Tracks whether the player can be treated as ready from its state codes.
 */
public final class PlayerStateListener implements g4.y0_2.d_2 {
    public final PlayerActivity activity;

    public PlayerStateListener(PlayerActivity playerActivity) {
        this.activity = playerActivity;
    }

    @Override
    public final void F(int i) {
        // State 2 clears the flag and state 3 sets it; any other state leaves it unchanged.
        if (i != 2) {
            if (i == 3) {
                this.activity.isPlayerReady = true;
            }
        } else {
            this.activity.isPlayerReady = false;
        }
    }
}
