/*
 * Tap handler that mirrors PlayerControlListener but seeks forward. Single taps toggle the
 * controller unless paused. A double tap shows the controller, reveals the forward indicator and
 * jumps ten seconds ahead.
 */
package app.listeners;

import android.view.View;

import com.dornenex.mycimavip.View.PlayerActivity;

import com.pedromassango.doubleclick.DoubleClickListener;

import com.google.android.exoplayer2.SimpleExoPlayer;

public final class PlayerSeekForwardListener implements DoubleClickListener {
    public final PlayerActivity activity;

    public PlayerSeekForwardListener(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(android.view.View view) {
        PlayerActivity activity = this.activity;
        // Because of the isPaused check, taps made while paused leave the controller untouched.
        if (!activity.isPaused) {
            if (activity.playerView.isControllerVisible()) {
                this.activity.playerView.hideController();
            } else {
                this.activity.playerView.showController();
            }
        }
    }

    @Override
    public void onDoubleClick(android.view.View view) {
        this.activity.playerView.showController();
        // The forward indicator is shown before seeking.
        this.activity.forwardBtn.setVisibility(View.VISIBLE);
        SimpleExoPlayer player = this.activity.player;
        // Adds 10 000 ms to the current position, so 42 000 ms becomes 52 000 ms, within the same
        // window.
        long position = player.getCurrentPosition() + 10000L;
        player.seekTo(player.getCurrentWindowIndex(), position);
    }
}
