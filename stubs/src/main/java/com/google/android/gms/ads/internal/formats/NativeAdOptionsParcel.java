// Stand-in for the Play-services native ad options parcel; ad services are not rebuilt here.
package com.google.android.gms.ads.internal.formats;

public final class NativeAdOptionsParcel {
}
