package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Google Analytics' Tracker (also the no-argument tracker that ServiceLocator builds).
 * There is no server to send hits to: each hit is kept in
 * hits, with the fields that set gave the tracker.
 */
public class AnalyticsTracker {
    /**
     * Only stored; nothing here tracks activities as Analytics does.
     */
    public boolean autoActivityTracking;
    public final List<Map<String, String>> hits = new ArrayList<Map<String, String>>();
    private final Map<String, String> fields = new HashMap<String, String>();

    /** Sets a field sent with every later hit; null clears it. */
    public synchronized void set(String key, String value) {
        if (value == null) {
            fields.remove(key);
        } else {
            fields.put(key, value);
        }
    }

    public synchronized void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<String, String>(fields);
        hit.putAll(params);
        hits.add(hit);
    }
}
