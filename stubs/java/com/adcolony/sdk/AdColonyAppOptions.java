// Stand-in for the AdColony ads SDK: only the members this app calls; a requested interstitial fills at once and, shown, reports opened then closed.
package com.adcolony.sdk;

/** App-wide options; the stand-in shows nothing, so the screen setting changes nothing. */
public class AdColonyAppOptions {
    public AdColonyAppOptions setKeepScreenOn(boolean keepScreenOn) {
        return this;
    }
}
