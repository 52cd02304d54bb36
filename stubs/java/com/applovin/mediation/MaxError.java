// Stand-in for the AppLovin MAX ads SDK: only the members this app calls; a rewarded ad loads at once and, shown, rewards the user and reports hidden.
package com.applovin.mediation;

/** Why a load or a show failed. */
public interface MaxError {
    String getMessage();
}
