// Stand-in for the StartApp ads SDK: only the members this app calls; ads load at once and report closed when shown.
package com.startapp.sdk.adsbase;

import android.content.Context;

import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

/**
 * A full-screen ad. loadAd posts "received" to the main looper and the ad is ready from then on;
 * showAd uses a ready ad up (it shows and closes at once, no UI) and loads the next one in the same
 * mode, so it is ready again once the main looper has run.
 */
public class StartAppAd extends Ad {
    public enum AdMode { AUTOMATIC, FULLPAGE, OFFERWALL, REWARDED_VIDEO, VIDEO }

    private AdMode mode = AdMode.AUTOMATIC;
    private AdEventListener listener;

    public StartAppAd(Context context) {
    }

    /** Turns off the SDK's own splash screen, which this stand-in does not have. */
    public static void disableSplash() {
    }

    public void loadAd() {
        loadAd(AdMode.AUTOMATIC, null);
    }

    public void loadAd(AdMode mode, AdEventListener listener) {
        this.mode = mode;
        this.listener = listener;
        post(() -> {
            ready = true;
            if (listener != null) {
                listener.onReceiveAd(this);
            }
        });
    }

    /** Shows a ready ad; returns false, showing nothing, when none is ready. */
    public boolean showAd() {
        if (!ready) {
            return false;
        }
        ready = false;
        loadAd(mode, listener);
        return true;
    }
}
