// Stand-in for the Play-services ads version parcel: the ads SDK version (Mc) and whether the
// request may collect signals (VJ).
package com.google.android.gms.ads.internal.util.client;

public final class VersionInfoParcel {
    public String Mc;
    public boolean VJ;
}
