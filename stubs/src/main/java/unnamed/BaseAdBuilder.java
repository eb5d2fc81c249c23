// Stand-in for the Play-services native ad loader builder interface.
package unnamed;

import com.google.android.gms.ads.internal.formats.NativeAdOptionsParcel;

public abstract class BaseAdBuilder {
    public abstract void setListener(AdEventListener listener);

    public abstract void setCallbackHelper(AdCallbackHelper callbackHelper);

    public abstract void setContentListener(ContentAdListener listener);

    public abstract void setAppInstallListener(AppInstallAdListener listener);

    public abstract void setAdOptions(NativeAdOptionsParcel options);

    public abstract void addTemplate(String templateId, TemplateAdListener listener, TemplateAdClickHandler clickHandler);

    public abstract NativeAd build();
}
