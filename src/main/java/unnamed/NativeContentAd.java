package unnamed;

import java.util.List;

/**
 * Abstract native content ad that holds advertiser, text, images, logo, store and star rating as
 * public fields. starRating defaults to 0.0.
 */
public abstract class NativeContentAd extends NativeAdBase {

  public String advertiser;
  public String body;
  public String callToAction;
  public String headline;
  public List<NativeAdImage> images;
  public NativeAdImage logo;
  public String store;
  public double starRating;
}
