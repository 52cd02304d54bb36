package app.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import com.dornenex.mycimavip.View.SerieContentActivity;

/**
 * Swaps between the shimmer placeholder and the info layout as the loading flag changes.
 */
public final class ShimmerLoadingObserver implements Observer {
    public final SerieContentActivity activity;

    public ShimmerLoadingObserver(SerieContentActivity serieContentActivity) {
        this.activity = serieContentActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // A false value shows the info layout and hides the shimmer; a true value does the
        // reverse.
        if (!((Boolean) obj).booleanValue()) {
            SerieContentActivity serieContentActivity = this.activity;
            serieContentActivity.infoLayout.setVisibility(View.VISIBLE);
            serieContentActivity.shimmerLayout.c();
            if (serieContentActivity.shimmerLayout.e) {
                serieContentActivity.shimmerLayout.c();
                serieContentActivity.shimmerLayout.e = false;
                serieContentActivity.shimmerLayout.invalidate();
            }
            serieContentActivity.shimmerLayout.setVisibility(View.GONE);
            return;
        }
        SerieContentActivity serieContentActivity2 = this.activity;
        serieContentActivity2.infoLayout.setVisibility(View.GONE);
        serieContentActivity2.shimmerLayout.setVisibility(View.VISIBLE);
        // e is set before b() is called, so this branch runs only while the flag is clear.
        if (!serieContentActivity2.shimmerLayout.e) {
            serieContentActivity2.shimmerLayout.e = true;
            serieContentActivity2.shimmerLayout.b();
        }
        serieContentActivity2.shimmerLayout.b();
    }
}
