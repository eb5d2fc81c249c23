package unnamed;

/**
 * Runnable that ServiceDispatchTask posts. It asks the service to stop for the stored startId and
 * logs only when stopSelfResult returns true. ServiceMode.isDeviceService decides whether the
 * message names the device service or the local one.
 */
final class ServiceStopTask implements Runnable {
  final ServiceDispatchTask parent;

  @Override
  public final void run() {
    // stopSelfResult returns false when a newer start request has arrived since startId; the
    // service then keeps running and nothing is logged.
    if(parent.service.stopSelfResult(parent.startId)) {
      if(ServiceMode.isDeviceService) {
        parent.logger.info("Device AnalyticsService processed last dispatch request");
      } else {
        parent.logger.info("Local AnalyticsService processed last dispatch request");
      }
    }
  }

  ServiceStopTask(ServiceDispatchTask parent) {
    this.parent = parent;
  }
}
