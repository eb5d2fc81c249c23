// Stand-in for Play-services nearby StartScanRequest: the parcel fields that StartScanRequestCreator uses.
package com.google.android.gms.nearby.bootstrap.request;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import unnamed.SafeParcel;
import unnamed.StartScanRequestCreator;

/**
 * No CREATOR: unlike Play services, nothing reads it from a parcel.
 */
public final class StartScanRequest extends SafeParcel {
    public final int versionCode;
    public final IInterface bgL;
    public final IInterface bgI;

    public StartScanRequest(int versionCode, IBinder scanCallback, IBinder listener) {
        this.versionCode = versionCode;
        this.bgL = scanCallback == null ? null : () -> scanCallback;
        this.bgI = listener == null ? null : () -> listener;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        StartScanRequestCreator.writeToParcel(this, out);
    }
}
