package unnamed;

/**
 * Plain mutable holder for tracker settings such as sample rate, retry and dispatch values, and
 * screen size. Its int fields default to 0 and its strings to null. TRACKING_ID exposes
 * TrackingConstants.TRACKING_ID.
 */
public final class TrackerConfig {
  public static final String TRACKING_ID = TrackingConstants.TRACKING_ID;

  public String appName;
  public String language;
  public int sampleRate;
  public int retryCount;
  public int retryDelay;
  public int appVersionCode;
  public String appVersionName;
  public int sessionTimeout;
  public int batchSize;
  public int screenWidth;
  public int screenHeight;
  public int dispatchInterval;
  public int minHits;
  public int maxHits;
}
