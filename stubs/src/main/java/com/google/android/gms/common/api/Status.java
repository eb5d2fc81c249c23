// Stand-in for Play-services Status: a result code (0 and below is success), a message and a
// resolution intent; the parcel fields that StatusCreator uses.
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;

import unnamed.ApiResult;
import unnamed.SafeParcel;
import unnamed.StatusCreator;

public final class Status extends SafeParcel implements ApiResult {
    public final int US;
    public final int aiY;
    public final String aja;
    public final PendingIntent aiZ;

    public Status(int versionCode, int statusCode, String message, PendingIntent resolution) {
        this.US = versionCode;
        this.aiY = statusCode;
        this.aja = message;
        this.aiZ = resolution;
    }

    public boolean isSuccess() {
        return aiY <= 0;
    }

    @Override
    public Status getStatus() {
        return this;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        StatusCreator.write(this, out, flags);
    }
}
