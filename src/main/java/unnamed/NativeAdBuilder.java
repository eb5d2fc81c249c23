/*
 * Collects the configuration for a native ad loader and hands all of it to a new NativeAdLoader in
 * build. The context, ad unit id, request info, version info and environment are fixed by the
 * constructor. Listeners, options, the callback helper and pairs of template listener and click
 * handler come from setters, which may be called in any order before build. A value that was never
 * set is passed on as null. The two template maps are handed over as they are, so a loader shares
 * them with this builder.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.internal.formats.NativeAdOptionsParcel;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

@KeepAnnotation
public final class NativeAdBuilder extends BaseAdBuilder {
    private final String adUnitId;
    private AdCallbackHelper callbackHelper;
    private AdEventListener listener;
    private ContentAdListener contentListener;
    private AppInstallAdListener appInstallListener;
    private SimpleArrayMap<String, TemplateAdListener> templateListeners;
    private SimpleArrayMap<String, TemplateAdClickHandler> templateClickHandlers;
    private final AdRequestInfo requestInfo;
    private NativeAdOptionsParcel adOptions;
    private final AdEnvironment adEnvironment;
    private final VersionInfoParcel versionInfo;
    private final Context mContext;

    public NativeAdBuilder(final Context mContext, final String adUnitId, final AdRequestInfo requestInfo, final VersionInfoParcel versionInfo, final AdEnvironment adEnvironment) {
        this.mContext = mContext;
        this.adUnitId = adUnitId;
        this.requestInfo = requestInfo;
        this.versionInfo = versionInfo;
        // Both maps start empty, so a loader built with no templates sees size zero and leaves "3"
        // out of its asset list.
        this.templateListeners = new SimpleArrayMap<String, TemplateAdListener>();
        this.templateClickHandlers = new SimpleArrayMap<String, TemplateAdClickHandler>();
        this.adEnvironment = adEnvironment;
    }

    @Override
    public final void setListener(final AdEventListener listener) {
        this.listener = listener;
    }

    @Override
    public final void setCallbackHelper(final AdCallbackHelper callbackHelper) {
        this.callbackHelper = callbackHelper;
    }

    @Override
    public final void setContentListener(final ContentAdListener contentListener) {
        this.contentListener = contentListener;
    }

    @Override
    public final void setAppInstallListener(final AppInstallAdListener appInstallListener) {
        this.appInstallListener = appInstallListener;
    }

    @Override
    public final void setAdOptions(final NativeAdOptionsParcel adOptions) {
        this.adOptions = adOptions;
    }

    @Override
    public final void addTemplate(final String key, final TemplateAdListener value, final TemplateAdClickHandler value2) {
        // TextUtils.isEmpty rejects both null and empty IDs.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Custom template ID for native custom template ad is empty. Please provide a valid template id.");
        }
        // Both maps are keyed by the same ID, so a template's listener and click handler stay
        // paired, and a repeated ID replaces both earlier entries for that template.
        this.templateListeners.put(key, value);
        this.templateClickHandlers.put(key, value2);
    }

    @Override
    public final NativeAd build() {
        return new NativeAdLoader(this.mContext, this.adUnitId, this.requestInfo, this.versionInfo, this.listener, this.contentListener, this.appInstallListener, this.templateListeners, this.templateClickHandlers, this.adOptions, this.callbackHelper, this.adEnvironment);
    }
}
