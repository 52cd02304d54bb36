/*
 * Closes the series detail screen's quality dialog on click. qualityDialog must be set before this
 * fires, or the call throws NullPointerException.
 */
package app.tv.listeners;

import android.view.View;

import com.dornenex.mycimavip.Tv.SeriesDeteilActivity;

public final class SeriesDetailDismissListener implements View.OnClickListener {
    public final SeriesDeteilActivity activity;

    public SeriesDetailDismissListener(SeriesDeteilActivity seriesDeteilActivity) {
        this.activity = seriesDeteilActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.qualityDialog.dismiss();
    }
}
