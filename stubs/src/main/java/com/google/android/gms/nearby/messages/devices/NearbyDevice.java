// Stand-in for Play-services nearby NearbyDevice: the parcel fields that NearbyDeviceCreator uses.
package com.google.android.gms.nearby.messages.devices;

import android.os.Parcel;

import unnamed.NearbyDeviceCreator;
import unnamed.SafeParcel;

/**
 * No CREATOR: unlike Play services, nothing reads it from a parcel.
 */
public final class NearbyDevice extends SafeParcel {
    public final int US;
    public final String bhm;
    public final NearbyDeviceId[] bhn;
    public final String[] bho;

    public NearbyDevice(int versionCode, String name, NearbyDeviceId[] deviceIds, String[] stringDeviceIds) {
        this.US = versionCode;
        this.bhm = name;
        this.bhn = deviceIds;
        this.bho = stringDeviceIds;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        NearbyDeviceCreator.writeToParcel(this, out, flags);
    }
}
