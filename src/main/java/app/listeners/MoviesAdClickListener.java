/*
 * Click handler on the movies screen. It shows the activity's rewarded ad when one is ready and
 * otherwise falls back to the activity's showsheet, logging every click either way.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import com.dornenex.mycimavip.View.MoviesActivity;

public final class MoviesAdClickListener implements View.OnClickListener {
    public final MoviesActivity activity;

    public MoviesAdClickListener(MoviesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (this.activity.rewardedAd.isReady()) {
            this.activity.rewardedAd.showAd();
        } else {
            this.activity.showsheet();
        }
        Log.d("TAG", "onClick: ");
    }
}
