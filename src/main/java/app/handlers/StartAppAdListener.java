/*
 * An ad listener that only logs. A failed load writes the ad's error message to the debug log, and
 * a received ad triggers nothing at all.
 */
package app.handlers;

import android.util.Log;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

/**
 * StartApp ad event listener.
 */
public final class StartAppAdListener implements AdEventListener {

    @Override
    public final void onFailedToReceiveAd(Ad ad) {
        Log.d("TAG", "onFailedToReceiveAd: " + ad.getErrorMessage());
    }

    @Override
    public final void onReceiveAd(Ad ad) {
    }
}
