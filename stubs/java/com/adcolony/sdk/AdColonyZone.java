// Stand-in for the AdColony ads SDK: only the members this app calls; a requested interstitial fills at once and, shown, reports opened then closed.
package com.adcolony.sdk;

public class AdColonyZone {
    private final String zoneId;

    public AdColonyZone(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneID() {
        return zoneId;
    }
}
