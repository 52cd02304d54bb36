/*
 * Animator listener that acts when an animation ends without being cancelled. If the bottom bar's
 * i0 is nonzero, it resets i0, clears the bar's menu and calls k with the old value, then calls E
 * with the stored menu view, position and flag. onAnimationCancel sets cancelled, and Android
 * calls onAnimationEnd after a cancel too, so the flag keeps a cancelled run from doing any of
 * this.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class MenuRestoreListener extends AnimatorListenerAdapter {
    public final BottomAppBar bottomBar;
    public boolean cancelled;
    public final ActionMenuView menuView;
    public final int menuPosition;
    public final boolean showMenu;

    public MenuRestoreListener(BottomAppBar bottomAppBar, ActionMenuView actionMenuView, int i, boolean z) {
        this.bottomBar = bottomAppBar;
        this.menuView = actionMenuView;
        this.menuPosition = i;
        this.showMenu = z;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        this.cancelled = true;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        if (this.cancelled) {
            return;
        }
        BottomAppBar bottomAppBar = this.bottomBar;
        // z records whether i0 was nonzero before it is reset, and is passed on to E.
        boolean z = bottomAppBar.i0 != 0;
        int i = bottomAppBar.i0;
        if (i != 0) {
            bottomAppBar.i0 = 0;
            bottomAppBar.getMenu().clear();
            bottomAppBar.k(i);
        }
        bottomAppBar.E(this.menuView, this.menuPosition, this.showMenu, z);
    }
}
