/*
 * Holds a View weakly, so this reference alone does not keep it from being garbage-collected; get
 * then returns null.
 */
package ui.weakref;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewWeakRef extends WeakReference<View> {
    public ViewWeakRef(View referent) {
        super(referent);
    }
}
