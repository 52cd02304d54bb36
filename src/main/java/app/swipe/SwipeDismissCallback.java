/*
 * Dismisses a view as a command when the behavior allows it: the view is shifted sideways by its
 * own width and made fully transparent.
 */
package app.swipe;

import android.view.View;

import app.accessibility.ViewCommand;
import app.views.ViewHelper;

import com.google.android.material.behavior.SwipeDismissBehavior;

public final class SwipeDismissCallback implements ViewCommand {
  public final SwipeDismissBehavior behavior;

  public SwipeDismissCallback(SwipeDismissBehavior behavior){
    this.behavior = behavior;
  }

  @Override
  public boolean perform(View v) {
    if (behavior.canSwipeDismissView(v)) {
      // True for right-to-left layouts. For example, a left-to-right view 200 pixels wide with
      // END_TO_START gets an offset of -200; with START_TO_END it gets +200.
      boolean dismissRight = ViewHelper.DirectionHelper.getLayoutDirection(v) == View.LAYOUT_DIRECTION_RTL;
      int direction = behavior.swipeDirection;
      boolean dismissBackwards =
              (direction == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END && dismissRight)
                      || (direction == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START && !dismissRight);
      // Move the view off screen by its own width and hide it
      int offset = dismissBackwards ? -v.getWidth() : v.getWidth();
      v.offsetLeftAndRight(offset);
      v.setAlpha(0f);
      return true;
    }
    // The view is left untouched when the behavior refuses the dismiss.
    return false;
  }
}
