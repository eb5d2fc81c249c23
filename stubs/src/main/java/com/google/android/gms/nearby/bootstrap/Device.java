// Stand-in for Play-services nearby bootstrap Device: the parcel fields that DeviceCreator uses.
package com.google.android.gms.nearby.bootstrap;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.DeviceCreator;
import unnamed.SafeParcel;

public final class Device extends SafeParcel {
    public static final Parcelable.Creator<Device> CREATOR = new DeviceCreator();
    public final int versionCode;
    public final String name;
    public final String description;
    public final String bgD;
    public final byte bgE;

    public Device(int versionCode, String name, String description, String address, byte flags) {
        this.versionCode = versionCode;
        this.name = name;
        this.description = description;
        this.bgD = address;
        this.bgE = flags;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        DeviceCreator.writeToParcel(this, out);
    }
}
