/*
 * Reacts to a loading flag on the movies screen. true swaps the content in layout_info for a
 * running shimmer placeholder, and false stops and hides the shimmer and shows the content again.
 */
package app.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dornenex.mycimavip.View.MoviesActivity;

public final class ShimmerVisibilityObserver implements Observer {
    public final MoviesActivity activity;

    public ShimmerVisibilityObserver(MoviesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        // The value is unboxed from a Boolean, so a null value would throw NullPointerException.
        if (!((Boolean) obj).booleanValue()) {
            // Loading finished: hide the shimmer and show the content
            this.activity.layout_info.setVisibility(View.VISIBLE);
            this.activity.shimmerFrameLayout.stopShimmer();
            ShimmerFrameLayout shimmerFrameLayout = this.activity.shimmerFrameLayout;
            // The shimmer is hidden only while it is still visible, after its animation has been
            // stopped.
            if (shimmerFrameLayout.isShimmerVisible()) {
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.hideShimmer();
                shimmerFrameLayout.invalidate();
            }
            this.activity.shimmerFrameLayout.setVisibility(View.GONE);
            return;
        }
        // Loading: show the shimmer in place of the content
        this.activity.layout_info.setVisibility(View.GONE);
        this.activity.shimmerFrameLayout.setVisibility(View.VISIBLE);
        ShimmerFrameLayout shimmerFrameLayout = this.activity.shimmerFrameLayout;
        // showShimmer(false) makes the shimmer visible without starting it, and startShimmer then
        // starts the animation.
        if (!shimmerFrameLayout.isShimmerVisible()) {
            shimmerFrameLayout.showShimmer(false);
            shimmerFrameLayout.startShimmer();
        }
        // Starting again here also covers a shimmer that was already visible but stopped.
        this.activity.shimmerFrameLayout.startShimmer();
    }
}
