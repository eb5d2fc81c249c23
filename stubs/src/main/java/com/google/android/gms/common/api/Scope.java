package com.google.android.gms.common.api;

/** Stand-in for Google Play services' Scope, with the member name that the code uses (ajF the URI). */
public final class Scope {
    public final String ajF;

    public Scope(String scopeUri) {
        this.ajF = scopeUri;
    }
}
