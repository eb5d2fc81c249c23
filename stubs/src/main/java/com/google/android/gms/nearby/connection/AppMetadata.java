// Stand-in for Play-services nearby AppMetadata: the parcel fields that AppMetadataCreator uses.
package com.google.android.gms.nearby.connection;

import android.os.Parcel;

import java.util.List;

import unnamed.AppMetadataCreator;
import unnamed.SafeParcel;

/**
 * No CREATOR or getAppIdentifiers, unlike Play services.
 */
public final class AppMetadata extends SafeParcel {
    public final int US;
    public final List<AppIdentifier> bgN;

    public AppMetadata(int versionCode, List<AppIdentifier> identifiers) {
        this.US = versionCode;
        this.bgN = identifiers;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        AppMetadataCreator.writeToParcel(this, out);
    }
}
