// Stand-in for the AppLovin MAX ads SDK: only the members this app calls; a rewarded ad loads at once and, shown, rewards the user and reports hidden.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

/**
 * A rewarded ad for one ad unit. loadAd posts onAdLoaded to the main looper and the ad is ready
 * from then on. showAd uses a ready ad up and posts, in order, onAdDisplayed,
 * onRewardedVideoStarted, onRewardedVideoCompleted, onUserRewarded and onAdHidden (the app shows
 * it only when ready). Each getInstance call gives a fresh ad (no state is kept between activities
 * or tests).
 */
public class MaxRewardedAd {
    private static final MaxReward REWARD = new MaxReward() {
    };

    private final MaxAd ad = new MaxAd() {
    };
    private MaxRewardedAdListener listener;
    private boolean ready;

    private MaxRewardedAd() {
    }

    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        return new MaxRewardedAd();
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        post(() -> {
            ready = true;
            if (listener != null) {
                listener.onAdLoaded(ad);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        ready = false;
        post(() -> {
            MaxRewardedAdListener l = listener;
            if (l != null) {
                l.onAdDisplayed(ad);
                l.onRewardedVideoStarted(ad);
                l.onRewardedVideoCompleted(ad);
                l.onUserRewarded(ad, REWARD);
                l.onAdHidden(ad);
            }
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
