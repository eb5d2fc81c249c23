// Stand-in for Play-services nearby StopScanRequest: the parcel fields that StopScanRequestCreator uses.
package com.google.android.gms.nearby.bootstrap.request;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import unnamed.SafeParcel;
import unnamed.StopScanRequestCreator;

/**
 * No CREATOR: unlike Play services, nothing reads it from a parcel.
 */
public final class StopScanRequest extends SafeParcel {
    public final int versionCode;
    public final IInterface bgI;

    public StopScanRequest(int versionCode, IBinder listener) {
        this.versionCode = versionCode;
        this.bgI = listener == null ? null : () -> listener;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        StopScanRequestCreator.writeToParcel(this, out);
    }
}
