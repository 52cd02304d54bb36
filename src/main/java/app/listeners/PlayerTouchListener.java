/*
 * Touch listener for the player surface. It forwards every event to the activity's
 * brightnessGesture detector and hides the volum and bright views when the finger lifts.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.dornenex.mycimavip.View.PlayerActivity;

public final class PlayerTouchListener implements View.OnTouchListener {
    public final PlayerActivity activity;

    public PlayerTouchListener(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        PlayerActivity activity = this.activity;
        // Forwarding comes first so that the detector also sees the ACTION_UP that ends the
        // gesture.
        activity.brightnessGesture.onTouchEvent(motionEvent);
        // On ACTION_UP, this hides the overlay and the button. Returning
        // false leaves the event unconsumed.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            activity.volum.setVisibility(View.GONE);
            activity.bright.setVisibility(View.GONE);
        }
        return false;
    }
}
