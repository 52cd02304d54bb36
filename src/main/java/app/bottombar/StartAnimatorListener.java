/*
 * Animator listener holding a bottom app bar; it overrides only onAnimationStart, so end, cancel
 * and repeat events fall through to the adapter's empty defaults.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class StartAnimatorListener extends AnimatorListenerAdapter {
    public final BottomAppBar bottomBar;

    public StartAnimatorListener(BottomAppBar bottomAppBar) {
        this.bottomBar = bottomAppBar;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        // Starting this animation always fails with a NullPointerException.
        throw null;
    }
}
