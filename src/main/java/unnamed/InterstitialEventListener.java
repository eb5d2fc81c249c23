/*
 * Callback object handed to a CustomInterstitialEvent. It holds two adapter references and the
 * caller's InterstitialAdListener. CustomEventAdapter passes itself as both adapters.
 */
package unnamed;

/** Listens for interstitial ad events from the {@link CustomInterstitialEvent}. */
final class InterstitialEventListener implements InterstitialEventCallback {

  private final CustomEventAdapter adapter;
  final CustomEventAdapter outerAdapter;
  private final InterstitialAdListener listener;

  public InterstitialEventListener(
      CustomEventAdapter outerAdapter, CustomEventAdapter adapter,
      InterstitialAdListener listener) {
    this.outerAdapter = outerAdapter;
    this.adapter = adapter;
    this.listener = listener;
  }


}
