package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

/**
 * Nulls the bar's b0 when its animation finishes. Because Android calls onAnimationEnd after a
 * cancel as well, b0 is cleared either way.
 */
public final class ClearSecondBarListener extends AnimatorListenerAdapter {
    public final BottomAppBar bottomBar;

    public ClearSecondBarListener(BottomAppBar bottomAppBar) {
        this.bottomBar = bottomAppBar;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        BottomAppBar bottomAppBar = this.bottomBar;
        // Reset the bar's b0 state once the animation ends.
        bottomAppBar.b0 = null;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        // Nothing to do when the animation starts.
    }
}
