// Stand-in for the DoubleClick helper (served by no registry here): a click listener that tells a single click from a double click.
package com.pedromassango.doubleclick;

import android.view.View;

public interface DoubleClickListener {
    /** One click with no second one within the interval; told once the interval has passed. */
    void onSingleClick(View view);

    /** A second click within the interval of the first; told at once. */
    void onDoubleClick(View view);
}
