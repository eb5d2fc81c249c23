// Stand-in for Play-services nearby EnableTargetRequest: the parcel fields that
// EnableTargetRequestCreator uses; each binder is kept as the interface that hands it back.
package com.google.android.gms.nearby.bootstrap.request;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import unnamed.EnableTargetRequestCreator;
import unnamed.SafeParcel;

/**
 * No CREATOR: unlike Play services, nothing reads this request from a parcel.
 */
public final class EnableTargetRequest extends SafeParcel {
    public final int versionCode;
    public final String name;
    public final String description;
    public final byte bgE;
    public final IInterface bgG;
    public final IInterface bgH;
    public final IInterface bgI;

    public EnableTargetRequest(int versionCode, String name, String description, byte flags,
                               IBinder callback, IBinder statusCallback, IBinder listener) {
        this.versionCode = versionCode;
        this.name = name;
        this.description = description;
        this.bgE = flags;
        this.bgG = callback == null ? null : () -> callback;
        this.bgH = statusCallback == null ? null : () -> statusCallback;
        this.bgI = listener == null ? null : () -> listener;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        EnableTargetRequestCreator.writeToParcel(this, out);
    }
}
