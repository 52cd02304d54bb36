package app.listeners;

import com.dornenex.mycimavip.View.PlayerActivity;

import gesture.PlayerControls;

import playback.VideoPlayer;

public final class PlayerSeekForwardListener implements PlayerControls {
    public final PlayerActivity activity;

    public PlayerSeekForwardListener(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void togglePlayback() {
        PlayerActivity activity = this.activity;
        // Does nothing while the activity is paused.
        if (!activity.isPaused) {
            com.google.android.exoplayer2.ui.b_2 controller = activity.playerView.l;
            if (controller != null && controller.e()) {
                this.activity.playerView.c();
            } else {
                this.activity.playerView.h();
            }
        }
    }

    @Override
    public void skip() {
        this.activity.playerView.h();
        // 0 is View.VISIBLE. The forward indicator is shown before seeking.
        this.activity.forwardIndicator.setVisibility(0);
        VideoPlayer player = this.activity.player;
        // Moves 10 000 ms (10 s) ahead within the current window, e.g. 25 000 ms becomes 35 000
        // ms.
        long position = player.getCurrentPosition() + 10000L;
        player.seekTo(player.getCurrentWindowIndex(), position);
    }
}
