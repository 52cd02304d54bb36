// Stand-in for the AdColony ads SDK: only the members this app calls; a requested interstitial fills at once and, shown, reports opened then closed.
package com.adcolony.sdk;

/** A filled interstitial. It can be shown once: show posts onOpened and then onClosed. */
public class AdColonyInterstitial {
    private final AdColonyInterstitialListener listener;
    private boolean shown;

    AdColonyInterstitial(AdColonyInterstitialListener listener) {
        this.listener = listener;
    }

    public boolean show() {
        if (shown) {
            return false;
        }
        shown = true;
        AdColony.post(() -> {
            listener.onOpened(this);
            listener.onClosed(this);
        });
        return true;
    }
}
