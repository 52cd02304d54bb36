package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

/**
 * Nulls the bar's a0 when its animation finishes. Android calls onAnimationEnd after a cancel too,
 * so a0 is cleared in both cases.
 */
public final class ClearBarAnimatorListener extends AnimatorListenerAdapter {
    public final BottomAppBar bottomBar;

    public ClearBarAnimatorListener(BottomAppBar bottomAppBar) {
        this.bottomBar = bottomAppBar;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        BottomAppBar bottomAppBar = this.bottomBar;
        // Reset the bar's a0 state once the animation ends.
        bottomAppBar.a0 = null;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        // Nothing to do when the animation starts.
    }
}
