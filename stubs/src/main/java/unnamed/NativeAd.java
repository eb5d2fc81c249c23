// Stand-in for the Play-services native ad loader interface.
package unnamed;

import com.google.android.gms.ads.internal.client.AdRequestParcel;

public interface NativeAd {
    void loadAd(AdRequestParcel request);

    String getMediationAdapterClassName();

    boolean isLoading();
}
