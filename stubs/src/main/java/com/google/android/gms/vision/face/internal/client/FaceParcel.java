// Stand-in for Play-services vision FaceParcel: the parcel fields that FaceParcelCreator uses.
package com.google.android.gms.vision.face.internal.client;

import android.os.Parcel;

import unnamed.FaceParcelCreator;
import unnamed.SafeParcel;

public final class FaceParcel extends SafeParcel {
    public final int versionCode;
    public final int id;
    public final float centerX;
    public final float centerY;
    public final float width;
    public final float height;
    public final float bnw;
    public final float bnx;
    public final LandmarkParcel[] bny;
    public final float bnz;
    public final float bnA;
    public final float bnB;

    public FaceParcel(int versionCode, int id, float centerX, float centerY, float width, float height,
                      float eulerY, float eulerZ, LandmarkParcel[] landmarks,
                      float smilingProbability, float leftEyeOpenProbability, float rightEyeOpenProbability) {
        this.versionCode = versionCode;
        this.id = id;
        this.centerX = centerX;
        this.centerY = centerY;
        this.width = width;
        this.height = height;
        this.bnw = eulerY;
        this.bnx = eulerZ;
        this.bny = landmarks;
        this.bnz = smilingProbability;
        this.bnA = leftEyeOpenProbability;
        this.bnB = rightEyeOpenProbability;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        FaceParcelCreator.writeToParcel(this, out, flags);
    }
}
