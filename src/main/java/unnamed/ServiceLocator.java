/*
 * Process-wide registry that builds one instance of each service when the class is initialized and
 * hands them out through static getters. The static initializer creates the singleton, so every
 * service is constructed eagerly on first use of the class. Each getter then reads the instance
 * under LOCK. The WebViewFactory is chosen once by API level during construction, and every other
 * service is built with its default constructor. All fields are final, so the set of services
 * never changes after startup.
 */
package unnamed;

import android.os.Build;

import com.google.android.gms.internal.zzir;

@KeepAnnotation
public final class ServiceLocator {
  private final FrameworkBridge frameworkBridge;
  private final IdentifierProvider identifierProvider;
  private final LocationProvider locationProvider;
  private final ClockProvider clockProvider;
  private final NetworkManager networkManager;
  private final SettingsManager settingsManager;
  private final RequestTracker requestTracker;
  private final AnalyticsTracker analyticsTracker;
  private final SessionManager sessionManager;
  private final TaskScheduler taskScheduler;
  private final SignalCollector signalCollector;
  private final StorageManager storageManager;
  private final AdLoader adLoader;
  private final EventBus eventBus;
  private final WebViewFactory webViewFactory;
  private final MetricsCollector metricsCollector;
  private final CookieManager cookieManager;
  private final PluginRegistry pluginRegistry;
  private final zzir resourceLoader;
  private static ServiceLocator instance;
  private final ConsentManager consentManager;
  /**
   * LOCK guards every read and write of instance. It is assigned first in the static block because
   * both the publish step and getInstance synchronize on it.
   */
  private static final Object LOCK;

  static {
    LOCK = new Object();
    // The instance is built outside the lock; only its assignment is guarded.
    ServiceLocator instance = new ServiceLocator();
    synchronized(LOCK) {
      ServiceLocator.instance = instance;
    }
  }

  /**
   * Protected in a final class, this constructor is reachable only from this package. A second
   * call would build a separate set of services that the getters never return.
   */
  protected ServiceLocator() {
    super();
    // If any of these service constructors calls a ServiceLocator getter, that call runs before
    // instance is assigned. On this thread it would see null and throw NullPointerException.
    this.settingsManager = new SettingsManager();
    this.requestTracker = new RequestTracker();
    this.networkManager = new NetworkManager();
    this.cookieManager = new CookieManager();
    this.resourceLoader = new zzir();
    this.locationProvider = new LocationProvider();
    int sdkVersion = Build.VERSION.SDK_INT;
    // Picks the newest factory whose minimum API level the device meets, testing from KITKAT (19)
    // down to GINGERBREAD (9) before falling back to the base WebViewFactory. For example, SDK_INT
    // 18 fails the KITKAT test and passes JELLY_BEAN_MR2, giving WebViewFactoryApi18. SDK_INT 15
    // lands on WebViewFactoryApi14, and SDK_INT 8 falls through to WebViewFactory.
    WebViewFactory factory = (sdkVersion >= Build.VERSION_CODES.KITKAT ? new WebViewFactoryApi19() : sdkVersion >= Build.VERSION_CODES.JELLY_BEAN_MR2 ? new WebViewFactoryApi18() : sdkVersion >= Build.VERSION_CODES.JELLY_BEAN_MR1 ? new WebViewFactoryApi17() : sdkVersion >= Build.VERSION_CODES.JELLY_BEAN ? new WebViewFactoryApi16() : sdkVersion >= Build.VERSION_CODES.ICE_CREAM_SANDWICH ? new WebViewFactoryApi14() : sdkVersion >= Build.VERSION_CODES.HONEYCOMB ? new WebViewFactoryApi11() : sdkVersion >= Build.VERSION_CODES.GINGERBREAD ? new WebViewFactoryApi9() : new WebViewFactory());
    this.webViewFactory = factory;
    this.eventBus = new EventBus();
    this.clockProvider = new DefaultClockProvider();
    this.identifierProvider = new IdentifierProvider();
    this.storageManager = new StorageManager();
    this.analyticsTracker = new AnalyticsTracker();
    this.adLoader = new AdLoader();
    this.signalCollector = new SignalCollector();
    this.consentManager = new ConsentManager();
    this.sessionManager = new SessionManager();
    this.frameworkBridge = new FrameworkBridge();
    this.taskScheduler = new TaskScheduler();
    this.pluginRegistry = new PluginRegistry();
    this.metricsCollector = new MetricsCollector();
  }

  /**
   * Reads the singleton under the same LOCK the static initializer used for its write. instance is
   * assigned only in that block, so every getter sees the same object.
   */
  private static ServiceLocator getInstance() {
    synchronized(LOCK) {
      return ServiceLocator.instance;
    }
  }

  /**
   * Each getter returns the shared service object itself, so all callers share its state.
   */
  public static SettingsManager getSettingsManager() {
    return ServiceLocator.getInstance().settingsManager;
  }

  public static RequestTracker getRequestTracker() {
    return ServiceLocator.getInstance().requestTracker;
  }

  public static NetworkManager getNetworkManager() {
    return ServiceLocator.getInstance().networkManager;
  }

  public static CookieManager getCookieManager() {
    return ServiceLocator.getInstance().cookieManager;
  }

  public static zzir getResourceLoader() {
    return ServiceLocator.getInstance().resourceLoader;
  }

  public static LocationProvider getLocationProvider() {
    return ServiceLocator.getInstance().locationProvider;
  }

  /**
   * Returns the API-specific factory chosen at construction, typed as the base WebViewFactory.
   */
  public static WebViewFactory getWebViewFactory() {
    return ServiceLocator.getInstance().webViewFactory;
  }

  public static EventBus getEventBus() {
    return ServiceLocator.getInstance().eventBus;
  }

  public static ClockProvider getClockProvider() {
    return ServiceLocator.getInstance().clockProvider;
  }

  public static IdentifierProvider getIdentifierProvider() {
    return ServiceLocator.getInstance().identifierProvider;
  }

  public static StorageManager getStorageManager() {
    return ServiceLocator.getInstance().storageManager;
  }

  public static AnalyticsTracker getAnalyticsTracker() {
    return ServiceLocator.getInstance().analyticsTracker;
  }

  public static AdLoader getAdLoader() {
    return ServiceLocator.getInstance().adLoader;
  }

  public static SignalCollector getSignalCollector() {
    return ServiceLocator.getInstance().signalCollector;
  }

  public static ConsentManager getConsentManager() {
    return ServiceLocator.getInstance().consentManager;
  }

  public static SessionManager getSessionManager() {
    return ServiceLocator.getInstance().sessionManager;
  }

  public static FrameworkBridge getFrameworkBridge() {
    return ServiceLocator.getInstance().frameworkBridge;
  }

  public static TaskScheduler getTaskScheduler() {
    return ServiceLocator.getInstance().taskScheduler;
  }

  public static PluginRegistry getPluginRegistry() {
    return ServiceLocator.getInstance().pluginRegistry;
  }

  public static MetricsCollector getMetricsCollector() {
    return ServiceLocator.getInstance().metricsCollector;
  }
}
