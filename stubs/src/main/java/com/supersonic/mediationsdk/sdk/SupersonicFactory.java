package com.supersonic.mediationsdk.sdk;

/** Stand-in for the Supersonic mediation SDK's entry point. */
public final class SupersonicFactory {
    private static final Supersonic instance = new Supersonic();

    private SupersonicFactory() {
    }

    public static Supersonic getInstance() {
        return instance;
    }
}
