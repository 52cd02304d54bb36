package app.handlers;

import androidx.annotation.NonNull;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import app.util.LogHelper;
import app.util.Logger;

public  final  class AdListener implements AdEventListener {
    @Override
    public void onReceiveAd(@NonNull  Ad ad) {

    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {

        Logger.appendAndLog(LogHelper.newBuilder("onFailedToReceiveAd: "),ad.errorMessage, "TAG");



    }
}
