/*
 * Holds the cloud-to-device message permission name as a constant for this package.
 */
package com.valvoro.client.android.app.jagchess;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.valvoro.client.android.app.jagchess.permission.C2D_MESSAGE";
    }
}
