// Stand-in for Play-services Scope: the parcel fields that ScopeCreator uses.
package com.google.android.gms.common.api;

import android.os.Parcel;

import unnamed.SafeParcel;
import unnamed.ScopeCreator;

public final class Scope extends SafeParcel {
    public final int US;
    public final String ajF;

    public Scope(int versionCode, String scopeUri) {
        this.US = versionCode;
        this.ajF = scopeUri;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        ScopeCreator.write(this, out);
    }
}
