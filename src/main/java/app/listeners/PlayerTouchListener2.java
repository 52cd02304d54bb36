/*
 * Forwards every touch on the player to the activity's volumeGesture detector and hides both the
 * volume and brightness labels when the finger lifts.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.dornenex.mycimavip.View.PlayerActivity;

public final class PlayerTouchListener2 implements View.OnTouchListener {
    public final PlayerActivity activity;

    public PlayerTouchListener2(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        this.activity.volumeGesture.onTouchEvent(event);
        // Hide both indicators when the finger is lifted
        if (event.getAction() == MotionEvent.ACTION_UP) {
            this.activity.volum.setVisibility(View.GONE);
            this.activity.bright.setVisibility(View.GONE);
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
