/*
 * Turns vertical drags on the player into volume steps for the music stream. onScroll keeps the
 * current level in the PlayerActivity's shared lastPosition field and writes it to AudioManager.
 * It shows the level in the volum label while hiding the bright label, and the other gesture
 * callbacks do nothing.
 */
package app.listeners;

import android.media.AudioManager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.dornenex.mycimavip.View.PlayerActivity;

public final class VolumeGestureListener implements GestureDetector.OnGestureListener {
    public final PlayerActivity activity;

    public VolumeGestureListener(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public final void onShowPress(MotionEvent e) {
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // The maximum is read on every scroll, so the upper bound follows the device; with a
        // maximum of 15, lastPosition ranges from 0 to 15.
        int streamMaxVolume = this.activity.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        if (Math.abs(distanceX) < Math.abs(distanceY)) {
            this.activity.bright.setVisibility(View.GONE);
            this.activity.volum.setVisibility(View.VISIBLE);
            if (distanceY > 0.0f) {
                // Steps count from the stored lastPosition, not from the volume AudioManager
                // currently reports.
                int i = this.activity.lastPosition;
                if (i < streamMaxVolume) {
                    this.activity.lastPosition = i + 1;
                    // Flags of 0 show no system volume panel, so the volum label is the only
                    // feedback.
                    this.activity.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, this.activity.lastPosition, 0);
                    StringBuilder sb = new StringBuilder();
                    sb.append("");
                    sb.append(this.activity.lastPosition);
                    this.activity.volum.setText(sb.toString());
                }
            } else {
                int i2 = this.activity.lastPosition;
                // Dragging down lowers the level but never below 0.
                if (i2 > 0) {
                    this.activity.lastPosition = i2 - 1;
                    this.activity.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, this.activity.lastPosition, 0);
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append("");
                    sb2.append(this.activity.lastPosition);
                    this.activity.volum.setText(sb2.toString());
                }
            }
        }
        // Returns true even when the level hit a limit and nothing changed.
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public final void onLongPress(MotionEvent e) {
    }
}
