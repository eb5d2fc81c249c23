// Stand-in for the Play-services ads request parcel; ad services are not rebuilt here.
package com.google.android.gms.ads.internal.client;

public final class AdRequestParcel {
}
