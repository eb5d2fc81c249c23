// Stand-in for Play-services nearby AppIdentifier: the parcel fields that AppIdentifierCreator uses.
package com.google.android.gms.nearby.connection;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.AppIdentifierCreator;
import unnamed.SafeParcel;

/**
 * No getIdentifier, unlike Play services; only the field bgM gives it.
 */
public final class AppIdentifier extends SafeParcel {
    public static final Parcelable.Creator<AppIdentifier> CREATOR = new AppIdentifierCreator();
    public final int US;
    public final String bgM;

    public AppIdentifier(int versionCode, String identifier) {
        this.US = versionCode;
        this.bgM = identifier;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        AppIdentifierCreator.writeToParcel(this, out);
    }
}
