// Stand-in for the Play-services native ad loader. Ad services are not rebuilt here: it keeps
// what it is given, and a load fetches nothing.
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.client.AdRequestParcel;
import com.google.android.gms.ads.internal.client.AdSizeParcel;
import com.google.android.gms.ads.internal.formats.NativeAdOptionsParcel;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.zzs;

import java.util.List;

final class AdLoaderImpl {
    final zzs loader;
    private final AdEnvironment environment;
    private final AdSizeParcel adSize;
    private final String adUnitId;
    private final AdRequestInfo requestInfo;
    private AdEventListener listener;
    private SimpleArrayMap<String, TemplateAdClickHandler> templateClickHandlers;
    private List<String> availableAssets;
    private NativeAdOptionsParcel adOptions;
    private AdCallbackHelper callbackHelper;

    AdLoaderImpl(Context context, AdEnvironment environment, AdSizeParcel adSize, String adUnitId,
                 AdRequestInfo requestInfo, VersionInfoParcel versionInfo) {
        this.loader = new zzs(context, versionInfo);
        this.environment = environment;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        this.requestInfo = requestInfo;
    }

    void setContentListener(ContentAdListener contentListener) {
        loader.contentListener = contentListener;
    }

    void setAppInstallListener(AppInstallAdListener appInstallListener) {
        loader.appInstallListener = appInstallListener;
    }

    void setTemplateListeners(SimpleArrayMap<String, TemplateAdListener> templateListeners) {
        loader.customTemplateListeners = templateListeners;
    }

    void setListener(AdEventListener listener) {
        this.listener = listener;
    }

    void setTemplateClickHandlers(SimpleArrayMap<String, TemplateAdClickHandler> templateClickHandlers) {
        this.templateClickHandlers = templateClickHandlers;
    }

    void setAvailableAssets(List<String> availableAssets) {
        this.availableAssets = availableAssets;
    }

    void setAdOptions(NativeAdOptionsParcel adOptions) {
        this.adOptions = adOptions;
    }

    void setCallbackHelper(AdCallbackHelper callbackHelper) {
        this.callbackHelper = callbackHelper;
    }

    void loadAd(AdRequestParcel request) {
    }

    /** The mediation adapter of the ad loaded last: none, as nothing loads. */
    String getMediationAdapterClassName() {
        return null;
    }

    /**
     * Always false, since loadAd is empty; the public AdLoader.isLoading reports true while an ad
     * request runs.
     */
    boolean isLoading() {
        return false;
    }

    void deliver(ActionParams params) {
    }
}
