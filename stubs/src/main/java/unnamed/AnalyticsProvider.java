/*
 * One shared instance keeps the application context; a tracker gets its id as field &tid, from the
 * first ga_trackingId element when read from a resource.
 */
package unnamed;

import android.content.Context;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

/**
 * Stand-in for Google Analytics' GoogleAnalytics: makes trackers for a tracking id, or for the one
 * that a tracker configuration resource (ga_trackingId) names.
 */
public final class AnalyticsProvider {
    private static AnalyticsProvider instance;

    private final Context context;

    private AnalyticsProvider(Context context) {
        this.context = context;
    }

    public static synchronized AnalyticsProvider getInstance(Context context) {
        if (instance == null) {
            instance = new AnalyticsProvider(context.getApplicationContext());
        }
        return instance;
    }

    public AnalyticsTracker createTrackerForId(String trackingId) {
        AnalyticsTracker tracker = new AnalyticsTracker();
        tracker.set("&tid", trackingId);
        return tracker;
    }

    public AnalyticsTracker createTrackerFromResource(int configResId) {
        XmlResourceParser parser = context.getResources().getXml(configResId);
        try {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "ga_trackingId".equals(parser.getAttributeValue(null, "name"))) {
                    return createTrackerForId(parser.nextText().trim());
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("bad tracker configuration " + configResId, e);
        } finally {
            parser.close();
        }
        return new AnalyticsTracker();
    }
}
