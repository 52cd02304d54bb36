/*
 * Receives ad load results from the ad SDK: a loaded ad is ignored, and a failed load is only
 * logged with the ad's error message.
 */
package app.handlers;

import androidx.annotation.NonNull;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import android.util.Log;

public  final  class AdListener implements AdEventListener {
    @Override
    public void onReceiveAd(@NonNull  Ad ad) {

    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {

        Log.d("TAG", "onFailedToReceiveAd: " + ad.getErrorMessage());



    }
}
