/*
 * Native ad loader that keeps the full configuration from NativeAdBuilder and delegates each load
 * to a new AdLoaderImpl. loadAd wraps the request in an AdLoadTask and posts it to zzir.aPe. When
 * that task runs, it creates the loader under lock and stores it in adRef.
 * getMediationAdapterClassName and isLoading read adRef under the same lock and report null or
 * false when no task has run yet or the loader has been garbage collected. Only the latest load is
 * tracked, because each task replaces adRef.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.client.AdRequestParcel;
import com.google.android.gms.ads.internal.formats.NativeAdOptionsParcel;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.internal.zzir;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

@KeepAnnotation
public final class NativeAdLoader extends BaseAdLoader {
    final String adUnitId;
    final AdEventListener listener;
    private final List<String> availableAssets;
    final AppInstallAdListener appInstallListener;
    final AdCallbackHelper callbackHelper;
    /**
     * Guards adRef, which AdLoadTask.run writes and the two query methods read.
     */
    final Object lock;
    final Context mContext;
    final AdRequestInfo requestInfo;
    final SimpleArrayMap<String, TemplateAdListener> templateListeners;
    final NativeAdOptionsParcel adOptions;
    final AdEnvironment adEnvironment;
    /**
     * Weak, so this object does not keep a loader alive; it stays null until the first posted task
     * has run.
     */
    WeakReference<AdLoaderImpl> adRef;

    final ContentAdListener contentListener;
    final VersionInfoParcel versionInfo;
    final SimpleArrayMap<String, TemplateAdClickHandler> templateClickHandlers;

    @Override
    public final void loadAd(AdRequestParcel adRequest) {
        // The load itself happens when the posted task runs, not during this call.
        AdLoadTask adLoadTask = new AdLoadTask(this, adRequest);
        zzir.aPe.post(adLoadTask);
    }

    NativeAdLoader(Context mContext, String adUnitId, AdRequestInfo adaAdConfig, VersionInfoParcel versionInfoParcel, AdEventListener adEventListener, ContentAdListener contentAdListener, AppInstallAdListener appInstallAdListener, SimpleArrayMap<String, TemplateAdListener> templateListeners, SimpleArrayMap<String, TemplateAdClickHandler> templateClickHandlers, NativeAdOptionsParcel adOptions, AdCallbackHelper callbackHelper, AdEnvironment adEnvironment) {
        this.lock = new Object();
        this.mContext = mContext;
        this.adUnitId = adUnitId;
        this.requestInfo = adaAdConfig;
        this.versionInfo = versionInfoParcel;
        this.listener = adEventListener;
        this.appInstallListener = appInstallAdListener;
        this.contentListener = contentAdListener;
        this.templateListeners = templateListeners;
        this.templateClickHandlers = templateClickHandlers;
        this.adOptions = adOptions;
        this.availableAssets = this.collectAvailableAssets();
        this.callbackHelper = callbackHelper;
        this.adEnvironment = adEnvironment;
    }

    /**
     * Builds asset codes from the configured listeners. For example, with an app-install listener
     * and one template but no content listener, the result is ["1", "3"].
     */
    final List<String> collectAvailableAssets() {
        final ArrayList<String> list = new ArrayList<String>();
        if (this.appInstallListener != null) {
            list.add("1");
        }
        if (this.contentListener != null) {
            list.add("2");
        }
        // Needs a non-null map; the builder passes one it created in its own constructor.
        if (this.templateListeners.size() > 0) {
            list.add("3");
        }
        return list;
    }

    @Override
    public final String getMediationAdapterClassName() {
        synchronized (this.lock) {
            if (this.adRef != null) {
                final AdLoaderImpl adLoaderImpl = this.adRef.get();
                // A cleared weak reference gives null here, the same result as when no load has
                // been posted.
                return (adLoaderImpl != null) ? adLoaderImpl.getMediationAdapterClassName() : null;
            }
        }
        return null;
    }

    @Override
    public final boolean isLoading() {
        synchronized (this.lock) {
            if (this.adRef != null) {
                final AdLoaderImpl adLoaderImpl = this.adRef.get();
                return adLoaderImpl != null && adLoaderImpl.isLoading();
            }
        }
        return false;
    }
}
