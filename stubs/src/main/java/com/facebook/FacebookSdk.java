package com.facebook;

import android.content.Context;

/** Stand-in for the Facebook SDK's set-up: the stand-in reaches no server, so nothing is set up. */
public final class FacebookSdk {
    private FacebookSdk() {
    }

    public static void sdkInitialize(Context applicationContext) {
    }
}
