package unnamed;

import java.util.List;

/**
 * Abstract native app-install ad that holds its text, icon, images and price as public mutable
 * fields.
 */
public abstract class NativeAppInstallAd extends NativeAdBase {

  public String body;
  public String callToAction;
  public String headline;
  public NativeAdImage icon;
  public List<NativeAdImage> images;
  public String price;
}
