// Stand-in for Play-services nearby NearbyDeviceFilter: the parcel fields that
// NearbyDeviceFilterCreator uses.
package com.google.android.gms.nearby.messages.devices;

import android.os.Parcel;

import unnamed.NearbyDeviceFilterCreator;
import unnamed.SafeParcel;

/**
 * No CREATOR: unlike Play services, nothing reads it from a parcel.
 */
public final class NearbyDeviceFilter extends SafeParcel {
    public final int US;
    public final int bhp;
    public final byte[] bhq;
    public final boolean bhr;

    public NearbyDeviceFilter(int versionCode, int type, byte[] filterData, boolean isInverted) {
        this.US = versionCode;
        this.bhp = type;
        this.bhq = filterData;
        this.bhr = isInverted;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        NearbyDeviceFilterCreator.writeToParcel(this, out);
    }
}
