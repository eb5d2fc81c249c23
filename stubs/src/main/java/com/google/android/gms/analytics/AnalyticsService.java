// Stand-in for Play-services AnalyticsService: the service's handler on the main thread.
// Analytics services are not rebuilt here.
package com.google.android.gms.analytics;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

public class AnalyticsService extends Service {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static Handler a(AnalyticsService service) {
        return service.handler;
    }
}
