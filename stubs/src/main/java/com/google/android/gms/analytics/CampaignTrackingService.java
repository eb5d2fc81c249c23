// Stand-in for Play-services CampaignTrackingService. Analytics services are not rebuilt here:
// there is no campaign to record, so a start ends at once.
package com.google.android.gms.analytics;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import unnamed.AnalyticsLogger;

public class CampaignTrackingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void a(AnalyticsLogger logger, Handler handler, int startId) {
        stopSelf(startId);
    }
}
