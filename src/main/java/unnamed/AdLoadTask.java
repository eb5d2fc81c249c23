/*
 * Runnable that builds and starts one AdLoaderImpl from the settings of a NativeAdLoader. Under
 * the parent's lock it creates the loader and stores a weak reference to it on the parent. It then
 * copies every listener, click handler, option, asset list and callback helper across, and only
 * after that calls loadAd with the request held by this task.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.AdRequestParcel;
import com.google.android.gms.ads.internal.client.AdSizeParcel;

import java.lang.ref.WeakReference;

final class AdLoadTask implements Runnable {
    final AdRequestParcel adRequest;
    final NativeAdLoader parent;

    @Override
    public final void run() {
        // Holding the parent's lock means getMediationAdapterClassName and isLoading cannot read
        // adRef while it is being replaced.
        synchronized (parent.lock) {
            final AdLoaderImpl adLoaderImpl = new AdLoaderImpl(parent.mContext, parent.adEnvironment, AdSizeParcel.fV(), parent.adUnitId, parent.requestInfo, parent.versionInfo);
            parent.adRef = new WeakReference<AdLoaderImpl>(adLoaderImpl);
            adLoaderImpl.setContentListener(parent.contentListener);
            adLoaderImpl.setAppInstallListener(parent.appInstallListener);
            adLoaderImpl.setTemplateListeners(parent.templateListeners);
            adLoaderImpl.setListener(parent.listener);
            adLoaderImpl.setTemplateClickHandlers(parent.templateClickHandlers);
            // The asset list is recomputed from the parent's listeners at run time rather than
            // read from the parent's cached list.
            adLoaderImpl.setAvailableAssets(parent.collectAvailableAssets());
            adLoaderImpl.setAdOptions(parent.adOptions);
            adLoaderImpl.setCallbackHelper(parent.callbackHelper);
            // Every setter runs before this call, so the load starts with the full configuration.
            adLoaderImpl.loadAd(adRequest);
        }
    }

    AdLoadTask(final NativeAdLoader parent, final AdRequestParcel adRequest) {
        this.parent = parent;
        this.adRequest = adRequest;
    }
}
