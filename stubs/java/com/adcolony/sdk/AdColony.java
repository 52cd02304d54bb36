// Stand-in for the AdColony ads SDK: only the members this app calls; a requested interstitial fills at once and, shown, reports opened then closed.
package com.adcolony.sdk;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

/** configure accepts any ids; requestInterstitial posts onRequestFilled to the main looper. */
public final class AdColony {
    private AdColony() {
    }

    public static boolean configure(Application application, AdColonyAppOptions options, String appId, String... zoneIds) {
        return true;
    }

    public static boolean requestInterstitial(String zoneId, AdColonyInterstitialListener listener, AdColonyAdOptions options) {
        if (listener == null) {
            return false;
        }
        AdColonyInterstitial ad = new AdColonyInterstitial(listener);
        post(() -> listener.onRequestFilled(ad));
        return true;
    }

    /** Runs r on the main looper, as the SDK tells its listeners. */
    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
