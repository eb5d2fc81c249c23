package com.valvoro.client.android.app.jagchess;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
