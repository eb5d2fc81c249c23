// Stand-in for Play-services nearby ClientAppContext: the parcel fields that ClientAppContextCreator uses.
package com.google.android.gms.nearby.messages.internal;

import android.os.Parcel;

import unnamed.ClientAppContextCreator;
import unnamed.SafeParcel;

/**
 * No CREATOR: unlike Play services, nothing reads it from a parcel.
 */
public final class ClientAppContext extends SafeParcel {
    public final int versionCode;
    public final String bhz;
    public final String bhA;
    public final boolean bhB;
    public final int bhC;

    public ClientAppContext(int versionCode, String packageName, String sessionId, boolean debugMode, int apiVersion) {
        this.versionCode = versionCode;
        this.bhz = packageName;
        this.bhA = sessionId;
        this.bhB = debugMode;
        this.bhC = apiVersion;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        ClientAppContextCreator.writeToParcel(this, out);
    }
}
