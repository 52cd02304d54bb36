/*
 * Switches the series screen between its loading placeholder and its content from Boolean
 * emissions. True shows the shimmer and hides infoLayout, and false does the reverse.
 */
package app.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import com.dornenex.mycimavip.View.SerieContentActivity;

public final class ShimmerLoadingObserver implements Observer {
    public final SerieContentActivity activity;

    public ShimmerLoadingObserver(SerieContentActivity serieContentActivity) {
        this.activity = serieContentActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // A false emission means loading is over, so the content is revealed and the shimmer is
        // stopped.
        if (!((Boolean) obj).booleanValue()) {
            SerieContentActivity serieContentActivity = this.activity;
            serieContentActivity.infoLayout.setVisibility(View.VISIBLE);
            serieContentActivity.shimmerLayout.stopShimmer();
            // Only a shimmer still marked visible is hidden and redrawn; the layout is set to GONE
            // in either case.
            if (serieContentActivity.shimmerLayout.isShimmerVisible()) {
                serieContentActivity.shimmerLayout.stopShimmer();
                serieContentActivity.shimmerLayout.hideShimmer();
                serieContentActivity.shimmerLayout.invalidate();
            }
            serieContentActivity.shimmerLayout.setVisibility(View.GONE);
            return;
        }
        // A true emission hides the content and brings the shimmer layout back before animating
        // it.
        SerieContentActivity serieContentActivity2 = this.activity;
        serieContentActivity2.infoLayout.setVisibility(View.GONE);
        serieContentActivity2.shimmerLayout.setVisibility(View.VISIBLE);
        // showShimmer marks the shimmer visible before it is started, so this branch runs only while it is hidden.
        if (!serieContentActivity2.shimmerLayout.isShimmerVisible()) {
            serieContentActivity2.shimmerLayout.showShimmer(false);
            serieContentActivity2.shimmerLayout.startShimmer();
        }
        // startShimmer is called here even when the branch above has already called it.
        serieContentActivity2.shimmerLayout.startShimmer();
    }
}
