// Stand-in for the DoubleClick helper (served by no registry here): a click listener that tells a single click from a double click.
package com.pedromassango.doubleclick;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Set as a view's OnClickListener. A click waits for the interval (200 ms): a second
 * click within it gives onDoubleClick at once and no single click; otherwise onSingleClick is
 * told when the interval ends (posted on the main looper).
 */
public class DoubleClick implements View.OnClickListener {
    private static final long INTERVAL = 200L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final DoubleClickListener listener;
    private Runnable pendingSingle;

    public DoubleClick(DoubleClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (pendingSingle != null) {
            handler.removeCallbacks(pendingSingle);
            pendingSingle = null;
            listener.onDoubleClick(view);
            return;
        }
        pendingSingle = () -> {
            pendingSingle = null;
            listener.onSingleClick(view);
        };
        handler.postDelayed(pendingSingle, INTERVAL);
    }
}
