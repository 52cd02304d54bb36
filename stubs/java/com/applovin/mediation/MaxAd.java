// Stand-in for the AppLovin MAX ads SDK: only the members this app calls; a rewarded ad loads at once and, shown, rewards the user and reports hidden.
package com.applovin.mediation;

/** One loaded ad. */
public interface MaxAd {
}
