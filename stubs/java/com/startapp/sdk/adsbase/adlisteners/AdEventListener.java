// Stand-in for the StartApp ads SDK: only the members this app calls; ads load at once and report closed when shown.
package com.startapp.sdk.adsbase.adlisteners;

import com.startapp.sdk.adsbase.Ad;

/** Told on the main thread when a load ends. */
public interface AdEventListener {
    void onReceiveAd(Ad ad);

    void onFailedToReceiveAd(Ad ad);
}
