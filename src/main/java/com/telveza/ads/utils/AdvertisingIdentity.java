/*
 * Immutable pair of an advertising id and its do-not-track flag, as AdvertisingIdentityLoader
 * reads them from secure settings.
 */
package com.telveza.ads.utils;

public class AdvertisingIdentity {

    private final String id;
    private final boolean doNotTrack;

    public AdvertisingIdentity(String id, boolean doNotTrack) {
        this.id = id;
        this.doNotTrack = doNotTrack;
    }

    public String getId() {
        return id;
    }

    public boolean isDoNotTrack() {
        return doNotTrack;
    }
}
