/*
 * Turns vertical drags on the player into screen-brightness steps for the hosting PlayerActivity.
 * onScroll reads and writes the activity's shared positionMs counter, which stays between 0 and
 * 30. It applies the counter to the window's screenBrightness and shows it in the bright label
 * while hiding the volum label. The other gesture callbacks do nothing.
 */
package app.listeners;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.dornenex.mycimavip.View.PlayerActivity;

public final class BrightnessGestureListener implements GestureDetector.OnGestureListener {
    public final PlayerActivity activity;

    public BrightnessGestureListener(PlayerActivity activity) {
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
        int i;
        // Vertical scroll changes the brightness in 30 steps
        if (Math.abs(distanceX) < Math.abs(distanceY)) {
            this.activity.bright.setVisibility(View.VISIBLE);
            this.activity.volum.setVisibility(View.GONE);
            // distanceY is the previous y minus the current y, so a positive value means the
            // finger moved up and brightness rises. The cap of 30 keeps screenBrightness at or
            // below about 1.0.
            if (distanceY > 0.0f) {
                int i2 = this.activity.positionMs;
                if (i2 < 30) {
                    i = i2 + 1;
                    this.activity.positionMs = i;
                    WindowManager.LayoutParams attributes = this.activity.getWindow().getAttributes();
                    // Maps the step onto the window's 0 to 1 brightness scale: step 15 gives 15 *
                    // 0.033333335 ≈ 0.5, and step 30 gives about 1.0.
                    attributes.screenBrightness = ((float) i) * 0.033333335f;
                    this.activity.getWindow().setAttributes(attributes);
                    StringBuilder sb = new StringBuilder();
                    sb.append("");
                    sb.append(this.activity.positionMs);
                    this.activity.bright.setText(sb.toString());
                }
            } else if (this.activity.positionMs > 0) {
                i = this.activity.positionMs - 1;
                this.activity.positionMs = i;
                WindowManager.LayoutParams attributes2 = this.activity.getWindow().getAttributes();
                attributes2.screenBrightness = ((float) i) * 0.033333335f;
                this.activity.getWindow().setAttributes(attributes2);
                StringBuilder sb2 = new StringBuilder();
                sb2.append("");
                sb2.append(this.activity.positionMs);
                this.activity.bright.setText(sb2.toString());
            }
        }
        // Returns true even when the step hit a limit and nothing changed.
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
