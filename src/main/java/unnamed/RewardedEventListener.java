package unnamed;

/** Holds the adapter and native ad listener for a {@link CustomRewardedEvent}. */
final class RewardedEventListener {

  private final CustomEventAdapter adapter;
  private final NativeAdListener listener;

  /**
   * Holds the adapter and native listener; the instance created in requestNativeAd is not kept.
   */
  public RewardedEventListener(CustomEventAdapter adapter, NativeAdListener listener) {
    this.adapter = adapter;
    this.listener = listener;
  }


}
