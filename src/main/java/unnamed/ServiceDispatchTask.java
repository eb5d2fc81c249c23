package unnamed;

import com.google.android.gms.analytics.AnalyticsService;

/**
 * DispatchListener that, when a dispatch is requested, posts a ServiceStopTask through
 * AnalyticsService.a(service). That task uses the stored service, startId and logger to try to
 * stop the service and log the outcome.
 */
public final class ServiceDispatchTask implements DispatchListener {
  final AnalyticsService service;
  final int startId;
  final AnalyticsDispatcher dispatcher;
  final AnalyticsLogger logger;

  public ServiceDispatchTask(AnalyticsService service, int startId, AnalyticsDispatcher dispatcher, AnalyticsLogger logger) {
    this.service = service;
    this.startId = startId;
    this.dispatcher = dispatcher;
    this.logger = logger;
  }

  @Override
  public final void onDispatchRequested() {
    AnalyticsService.a(service).post(new ServiceStopTask(this));
  }
}
