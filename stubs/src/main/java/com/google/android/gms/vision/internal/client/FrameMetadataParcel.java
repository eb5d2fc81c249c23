// Stand-in for Play-services vision FrameMetadataParcel: the parcel fields that
// FrameMetadataParcelCreator uses.
package com.google.android.gms.vision.internal.client;

import android.os.Parcel;

import unnamed.FrameMetadataParcelCreator;
import unnamed.SafeParcel;

public final class FrameMetadataParcel extends SafeParcel {
    public final int versionCode;
    public final int width;
    public final int height;
    public final int id;
    public final long bnH;
    public final int rotation;

    public FrameMetadataParcel(int versionCode, int width, int height, int id, long timestampMillis, int rotation) {
        this.versionCode = versionCode;
        this.width = width;
        this.height = height;
        this.id = id;
        this.bnH = timestampMillis;
        this.rotation = rotation;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        FrameMetadataParcelCreator.writeToParcel(this, out);
    }
}
