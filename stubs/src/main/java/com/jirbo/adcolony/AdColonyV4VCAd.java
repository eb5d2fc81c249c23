package com.jirbo.adcolony;

/**
 * Stand-in for the AdColony SDK's rewarded video ad in the configured zone: ready once a zone is
 * configured; showing it rewards the listeners with the zone's name and no amount configured (0).
 */
public class AdColonyV4VCAd {
    private final String zoneId = AdColony.zoneId;

    public boolean isReady() {
        return zoneId != null;
    }

    public void show() {
        if (isReady()) {
            for (AdColonyV4VCListener listener : AdColony.listeners) {
                listener.onAdColonyV4VCReward(new AdColonyV4VCReward(true, zoneId, 0));
            }
        }
    }
}
