// Stand-in for the StartApp ads SDK: only the members this app calls; ads load at once and report closed when shown.
package com.startapp.sdk.adsbase;

import android.os.Handler;
import android.os.Looper;

/** Base of a StartApp ad: its load state. */
public abstract class Ad {
    boolean ready;

    /** Why the last load failed: null, as the stand-in's loads never fail. */
    public String getErrorMessage() {
        return null;
    }

    /** True once a load has reported back and the ad has not been shown since. */
    public boolean isReady() {
        return ready;
    }

    /** Runs r on the main looper, as the SDK tells its listeners. */
    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
