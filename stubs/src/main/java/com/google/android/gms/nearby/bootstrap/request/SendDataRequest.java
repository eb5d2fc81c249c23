// Stand-in for Play-services nearby SendDataRequest: the parcel fields that SendDataRequestCreator uses.
package com.google.android.gms.nearby.bootstrap.request;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.nearby.bootstrap.Device;

import unnamed.SafeParcel;
import unnamed.SendDataRequestCreator;

/**
 * No CREATOR: unlike Play services, nothing reads it from a parcel.
 */
public final class SendDataRequest extends SafeParcel {
    public final int versionCode;
    public final Device bgF;
    public final byte[] data;
    public final IInterface bgI;

    public SendDataRequest(int versionCode, Device device, byte[] data, IBinder listener) {
        this.versionCode = versionCode;
        this.bgF = device;
        this.data = data;
        this.bgI = listener == null ? null : () -> listener;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        SendDataRequestCreator.writeToParcel(this, out, flags);
    }
}
