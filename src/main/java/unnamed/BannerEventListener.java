package unnamed;

/** Listens for banner ad events from the {@link CustomBannerEvent}. */
final class BannerEventListener implements BannerEventCallback {

  private final CustomEventAdapter adapter;
  private final BannerAdListener listener;

  /**
   * Keeps the adapter and the app's banner listener for callbacks from the event.
   */
  public BannerEventListener(CustomEventAdapter adapter, BannerAdListener listener) {
    this.adapter = adapter;
    this.listener = listener;
  }


}
