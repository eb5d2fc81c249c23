/*
 * Bridges the banner, interstitial and rewarded adapter interfaces to custom event classes named
 * by the server bundle's class_name entry. Each request method creates that class by reflection
 * and stores it in the matching field. If creation fails, it reports failure code 0 to the
 * listener. Otherwise it passes along the parameter string, the targeting and the extras
 * sub-bundle keyed by the class name. Lifecycle calls reach whichever stored events are non-null,
 * in banner, interstitial, rewarded order. showInterstitial needs a successful
 * requestInterstitialAd beforehand.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

/** Adapts custom event classes to {@link BannerAdAdapter}, {@link InterstitialAdAdapter} and {@link RewardedAdAdapter}. */
public final class CustomEventAdapter
    implements BannerAdAdapter, InterstitialAdAdapter, RewardedAdAdapter {

  @Override
  public final View getBannerView() {
    return adView;
  }

  @Override
  public final void onDestroy() {
    // The null checks let lifecycle calls arrive before any request, or after a request whose
    // instantiation failed and stored null.
    if (bannerEvent != null) {
      bannerEvent.onDestroy();
    }
    if (interstitialEvent != null) {
      interstitialEvent.onDestroy();
    }
    if (rewardedEvent != null) {
      rewardedEvent.onDestroy();
    }
  }

  @Override
  public final void onPause() {
    if (bannerEvent != null) {
      bannerEvent.onPause();
    }
    if (interstitialEvent != null) {
      interstitialEvent.onPause();
    }
    if (rewardedEvent != null) {
      rewardedEvent.onPause();
    }
  }

  @Override
  public final void onResume() {
    if (bannerEvent != null) {
      bannerEvent.onResume();
    }
    if (interstitialEvent != null) {
      interstitialEvent.onResume();
    }
    if (rewardedEvent != null) {
      rewardedEvent.onResume();
    }
  }

  @Override
  public final void requestBannerAd(
      Context context, BannerAdListener listener, Bundle serverParameters,
      AdSize adSize, AdTargeting targetingInfo, Bundle customEventExtras) {
    // Each request replaces the stored banner event. A failed instantiation stores null, so later
    // lifecycle calls skip banners.
    this.bannerEvent =
        instantiateEvent(serverParameters.getString("class_name"), CustomBannerEvent.class);
    if (bannerEvent == null) {
      listener.onBannerAdFailed(0);
    } else {
      // Extras are looked up per event class. If customEventExtras holds a bundle under the same
      // class_name string, that bundle goes to the event. If the key is missing, or the extras are
      // null, the event gets null.
      Bundle requestParameters =
          customEventExtras == null
              ? null
              : customEventExtras.getBundle(serverParameters.getString("class_name"));
      // The event reports back through a new BannerEventListener, which wraps this adapter and the
      // caller's listener.
      bannerEvent.requestBannerAd(
          context,
          new BannerEventListener(this, listener),
          serverParameters.getString("parameter"),
          adSize,
          targetingInfo,
          requestParameters);
    }
  }

  @Override
  public final void requestInterstitialAd(
      Context context, InterstitialAdListener listener, Bundle serverParameters,
      AdTargeting targetingInfo, Bundle customEventExtras) {
    this.interstitialEvent =
        instantiateEvent(serverParameters.getString("class_name"), CustomInterstitialEvent.class);
    if (interstitialEvent == null) {
      listener.onInterstitialAdFailed(0);
    } else {
      Bundle requestParameters =
          customEventExtras == null
              ? null
              : customEventExtras.getBundle(serverParameters.getString("class_name"));
      // InterstitialEventListener receives this adapter twice, once as the outer adapter and once
      // as the adapter.
      interstitialEvent.requestInterstitialAd(
          context,
          new InterstitialEventListener(this, this, listener),
          serverParameters.getString("parameter"),
          targetingInfo,
          requestParameters);
    }
  }

  @Override
  public final void requestNativeAd(
      Context context, NativeAdListener listener, Bundle serverParameters,
      AdOptions nativeAdOptions, Bundle customEventExtras) {
    // The stored rewarded event comes from the same class_name lookup, and an instantiation
    // failure is reported through onNativeAdFailed with code 0.
    this.rewardedEvent =
        instantiateEvent(serverParameters.getString("class_name"), CustomRewardedEvent.class);
    if (rewardedEvent == null) {
      listener.onNativeAdFailed(0);
    } else {
      // The native custom event exposes no request method, so nothing is requested here.
      if (customEventExtras != null) {
        customEventExtras.getBundle(serverParameters.getString("class_name"));
      }
      new RewardedEventListener(this, listener);
      serverParameters.getString("parameter");
    }
  }

  @Override
  public final void showInterstitial() {
    // Throws NullPointerException if no interstitial event is stored, that is, before any request
    // or after a failed one.
    interstitialEvent.showInterstitial();
  }

  /**
   * Reflectively creates the class through its no-arg constructor and returns null on any
   * Throwable, including a class that is not of the given type.
   */
  private static <T> T instantiateEvent(String className, Class<T> type) {
    T event;
    try {
      // A missing class_name entry gives a null name, which makes Class.forName throw. The catch
      // then returns null and logs "null" as the class name.
      event = type.cast(Class.forName(className).newInstance());
    } catch (Throwable t) {
      event = null;
      Logger.warn("Could not instantiate custom event adapter: "
                  + className + ". " + t.getMessage());
    }
    return event;
  }

  private View adView;
  /**
   * Each of these three fields holds the most recently requested event of its kind, or null if
   * none was requested or creation failed.
   */
  CustomBannerEvent bannerEvent;
  CustomInterstitialEvent interstitialEvent;
  CustomRewardedEvent rewardedEvent;
}
