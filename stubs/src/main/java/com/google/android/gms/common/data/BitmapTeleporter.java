// Stand-in for Play-services BitmapTeleporter: the parcel fields that BitmapTeleporterCreator uses.
package com.google.android.gms.common.data;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;

import unnamed.BitmapTeleporterCreator;
import unnamed.SafeParcel;

/**
 * No CREATOR: unlike Play services, nothing reads it from a parcel.
 */
public final class BitmapTeleporter extends SafeParcel {
    public final int US;
    public final ParcelFileDescriptor UT;
    public final int ama;

    public BitmapTeleporter(int versionCode, ParcelFileDescriptor descriptor, int type) {
        this.US = versionCode;
        this.UT = descriptor;
        this.ama = type;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        BitmapTeleporterCreator.write(this, out, flags);
    }
}
