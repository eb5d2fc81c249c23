package com.valvoro.client.android.app;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
