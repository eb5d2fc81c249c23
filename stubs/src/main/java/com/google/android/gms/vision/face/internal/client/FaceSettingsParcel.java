// Stand-in for Play-services vision FaceSettingsParcel: the parcel fields that
// FaceSettingsParcelCreator uses.
package com.google.android.gms.vision.face.internal.client;

import android.os.Parcel;

import unnamed.FaceSettingsParcelCreator;
import unnamed.SafeParcel;

public final class FaceSettingsParcel extends SafeParcel {
    public final int versionCode;
    public final int mode;
    public final int bnC;
    public final int bnD;
    public final boolean bnE;
    public final boolean bnF;
    public final float bnG;

    public FaceSettingsParcel(int versionCode, int mode, int detectMode, int trackingMode,
                              boolean prominentFaceOnly, boolean landmark, float proportionalMinFaceSize) {
        this.versionCode = versionCode;
        this.mode = mode;
        this.bnC = detectMode;
        this.bnD = trackingMode;
        this.bnE = prominentFaceOnly;
        this.bnF = landmark;
        this.bnG = proportionalMinFaceSize;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        FaceSettingsParcelCreator.writeToParcel(this, out);
    }
}
