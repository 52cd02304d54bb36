/*
 * Keeps the activity's isPlayerReady flag in step with ExoPlayer's playback state. Ready sets it
 * true and turns on play-when-ready. Buffering clears it and keeps the screen on, and any other
 * state clears it and turns on play-when-ready.
 */
package app.listeners;

import com.dornenex.mycimavip.View.PlayerActivity;

public final class PlayerStateListener2 implements com.google.android.exoplayer2.Player.Listener {
    public final PlayerActivity activity;

    public PlayerStateListener2(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        // 3: ready, 2: buffering
        if (state == 3) {
            this.activity.isPlayerReady = true;
            this.activity.player.setPlayWhenReady(true);
        } else if (state == 2) {
            this.activity.isPlayerReady = false;
            // Nothing in this listener turns keep-screen-on back off.
            this.activity.playerView.setKeepScreenOn(true);
        } else {
            this.activity.player.setPlayWhenReady(true);
            this.activity.isPlayerReady = false;
        }
    }
}
