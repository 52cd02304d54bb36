// Stand-in for the AdColony ads SDK: only the members this app calls; a requested interstitial fills at once and, shown, reports opened then closed.
package com.adcolony.sdk;

/** Options of one ad request; the app sets none. */
public class AdColonyAdOptions {
}
