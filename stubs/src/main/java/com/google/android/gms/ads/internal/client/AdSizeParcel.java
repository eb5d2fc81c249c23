// Stand-in for the Play-services ads size parcel; ad services are not rebuilt here.
package com.google.android.gms.ads.internal.client;

public final class AdSizeParcel {
    /** The size of a native ad, which the ad itself decides. */
    public static AdSizeParcel fV() {
        return new AdSizeParcel();
    }
}
