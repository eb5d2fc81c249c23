/*
 * Holds the name of the custom cloud-to-device message permission as a constant.
 */
package com.valvoro.client.android.app;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.valvoro.client.android.app.jagchess.permission.C2D_MESSAGE";
    }
}
