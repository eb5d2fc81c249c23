// Stand-in for Play-services nearby NearbyDeviceId: the parcel fields that NearbyDeviceIdCreator
// uses, and bhs, the id of an unknown device.
package com.google.android.gms.nearby.messages.devices;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.NearbyDeviceIdCreator;
import unnamed.SafeParcel;

public final class NearbyDeviceId extends SafeParcel {
    public static final Parcelable.Creator<NearbyDeviceId> CREATOR = new NearbyDeviceIdCreator();
    public static final NearbyDeviceId bhs = new NearbyDeviceId(1, 0, null);
    public final int US;
    public final int ama;
    public final byte[] bht;

    public NearbyDeviceId(int versionCode, int type, byte[] id) {
        this.US = versionCode;
        this.ama = type;
        this.bht = id;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        NearbyDeviceIdCreator.writeToParcel(this, out);
    }
}
