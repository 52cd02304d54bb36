// Stand-in for the AppLovin MAX ads SDK: only the members this app calls; a rewarded ad loads at once and, shown, rewards the user and reports hidden.
package com.applovin.mediation;

/** Told on the main thread about a rewarded ad: its load, its showing and the reward. */
public interface MaxRewardedAdListener {
    void onAdLoaded(MaxAd ad);

    void onAdLoadFailed(String adUnitId, MaxError error);

    void onAdDisplayed(MaxAd ad);

    void onAdDisplayFailed(MaxAd ad, MaxError error);

    void onAdHidden(MaxAd ad);

    void onAdClicked(MaxAd ad);

    void onRewardedVideoStarted(MaxAd ad);

    void onRewardedVideoCompleted(MaxAd ad);

    void onUserRewarded(MaxAd ad, MaxReward reward);
}
