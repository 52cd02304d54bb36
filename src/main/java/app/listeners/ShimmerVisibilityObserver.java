package app.listeners;

import androidx.lifecycle.Observer;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dornenex.mycimavip.View.MoviesActivity;

/**
 * Turns a loading flag into opposite visibility: true shows the shimmer placeholder, false shows
 * infoLayout.
 */
public final class ShimmerVisibilityObserver implements Observer {
    public final MoviesActivity activity;

    public ShimmerVisibilityObserver(MoviesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        // The value must be a non-null Boolean; null fails on unboxing.
        if (!((Boolean) obj).booleanValue()) {
            // Loading finished: hide the shimmer and show the content
            this.activity.infoLayout.setVisibility(0);
            this.activity.shimmerLayout.c();
            ShimmerFrameLayout shimmerFrameLayout = this.activity.shimmerLayout;
            if (shimmerFrameLayout.e) {
                shimmerFrameLayout.c();
                shimmerFrameLayout.e = false;
                shimmerFrameLayout.invalidate();
            }
            this.activity.shimmerLayout.setVisibility(8);
            return;
        }
        // Loading: show the shimmer in place of the content
        this.activity.infoLayout.setVisibility(8);
        this.activity.shimmerLayout.setVisibility(0);
        ShimmerFrameLayout shimmerFrameLayout2 = this.activity.shimmerLayout;
        if (!shimmerFrameLayout2.e) {
            shimmerFrameLayout2.e = true;
            shimmerFrameLayout2.b();
        }
        this.activity.shimmerLayout.b();
    }
}
