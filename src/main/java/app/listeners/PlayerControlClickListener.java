/*
 * Play/pause button handler: each click calls togglePlayPause on the PlayerActivity it was built
 * with. The view argument is ignored, so one instance can serve several buttons.
 */
package app.listeners;

import android.view.View;

import com.dornenex.mycimavip.View.PlayerActivity;

public final class PlayerControlClickListener implements View.OnClickListener {
    public final PlayerActivity activity;

    public PlayerControlClickListener(PlayerActivity playerActivity) {
        this.activity = playerActivity;
    }

    @Override
    public final void onClick(View view) {
        PlayerActivity playerActivity = this.activity;
        int i = PlayerActivity.ZERO;
        playerActivity.togglePlayPause();
    }
}
