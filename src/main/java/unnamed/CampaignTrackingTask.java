/*
 * Runnable that holds a service, a logger, a handler and a start id, and passes all four to the
 * service's method a when run. Its fields and run body match CampaignTrackingRetryTask exactly.
 */
package unnamed;

import android.os.Handler;

import com.google.android.gms.analytics.CampaignTrackingService;

public final class CampaignTrackingTask implements Runnable {
  final CampaignTrackingService service;
  final AnalyticsLogger logger;
  final Handler handler;
  final int startId;

  public CampaignTrackingTask(CampaignTrackingService service, AnalyticsLogger logger, Handler handler, int startId) {
    this.service = service;
    this.logger = logger;
    this.handler = handler;
    this.startId = startId;
  }

  @Override
  public final void run() {
    this.service.a(this.logger, this.handler, this.startId);
  }
}
