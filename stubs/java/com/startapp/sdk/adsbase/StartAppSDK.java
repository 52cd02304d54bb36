// Stand-in for the StartApp ads SDK: only the members this app calls; ads load at once and report closed when shown.
package com.startapp.sdk.adsbase;

import android.content.Context;

/** init does nothing: nothing is sent anywhere. */
public final class StartAppSDK {
    private StartAppSDK() {
    }

    public static void init(Context context, String appId, boolean returnAdsEnabled) {
    }
}
