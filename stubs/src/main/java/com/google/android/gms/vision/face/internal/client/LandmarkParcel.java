// Stand-in for Play-services vision LandmarkParcel: the parcel fields that LandmarkParcelCreator uses.
package com.google.android.gms.vision.face.internal.client;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.LandmarkParcelCreator;
import unnamed.SafeParcel;

public final class LandmarkParcel extends SafeParcel {
    public static final Parcelable.Creator<LandmarkParcel> CREATOR = new LandmarkParcelCreator();
    public final int versionCode;
    public final float x;
    public final float y;
    public final int type;

    public LandmarkParcel(int versionCode, float x, float y, int type) {
        this.versionCode = versionCode;
        this.x = x;
        this.y = y;
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        LandmarkParcelCreator.writeToParcel(this, out);
    }
}
