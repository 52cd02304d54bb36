/*
 * Series screen click handler that shows the rewarded ad when one is loaded and otherwise opens
 * the download sheet directly.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import com.dornenex.mycimavip.View.SerieContentActivity;

public final class SerieAdClickListener implements View.OnClickListener {
    public final SerieContentActivity activity;

    public SerieAdClickListener(SerieContentActivity serieContentActivity) {
        this.activity = serieContentActivity;
    }

    @Override
    public final void onClick(View view) {
        SerieContentActivity serieContentActivity = this.activity;
        // Only the not-ready branch opens the sheet here; on the ready path this handler shows the
        // ad and opens nothing else itself.
        if (serieContentActivity.rewardedAd.isReady()) {
            serieContentActivity.rewardedAd.showAd();
        } else {
            serieContentActivity.showDownloadSheet();
        }
        Log.d("TAG", "onClick: ");
    }
}
