package app.handlers;

import android.util.Log;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyZone;
import com.dornenex.mycimavip.new_version.ui.MoviesContentNewActivity;

/**
 * AdColony Interstitial ad listener for MoviesContentNewActivity.
 */
public final class InterstitialAdListener extends AdColonyInterstitialListener {

    private final MoviesContentNewActivity activity;

    public InterstitialAdListener(MoviesContentNewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClicked(AdColonyInterstitial interstitial) {
        super.onClicked(interstitial);
    }

    @Override
    public final void onClosed(AdColonyInterstitial interstitial) {
        // The next request goes through activity.adListener, so its fill reaches whatever
        // listener that field holds at that time.
        super.onClosed(interstitial);
        MoviesContentNewActivity act = activity;
        // Request the next interstitial once this one is closed
        AdColony.requestInterstitial(act.ZONE_ID, activity.adListener, act.adOptions);
    }

    @Override
    public final void onExpiring(AdColonyInterstitial interstitial) {
        super.onExpiring(interstitial);
    }

    @Override
    public final void onLeftApplication(AdColonyInterstitial interstitial) {
        super.onLeftApplication(interstitial);
    }

    @Override
    public final void onOpened(AdColonyInterstitial interstitial) {
        super.onOpened(interstitial);
    }

    /**
     * Stores the ad and sets isLoadAdcoSuc. DownloadLinkReadyCallback checks that flag before calling
     * show().
     */
    @Override
    public final void onRequestFilled(AdColonyInterstitial interstitial) {
        activity.ad = interstitial;
        activity.isLoadAdcoSuc = true;
    }

    /**
     * A failed fill leaves isLoadAdcoSuc unchanged, and no new request is made here.
     */
    @Override
    public final void onRequestNotFilled(AdColonyZone zone) {
        super.onRequestNotFilled(zone);
        Log.d("TAG", "onRequestNotFilled: " + zone.getZoneID());
    }
}
