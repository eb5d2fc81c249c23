package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Google Analytics' HitBuilders.EventBuilder: an event hit with its fields. */
public class EventHitBuilder {
    private final Map<String, String> hit = new HashMap<String, String>();

    public EventHitBuilder(String category, String action) {
        hit.put("&t", "event");
        hit.put("&ec", category);
        hit.put("&ea", action);
    }

    public EventHitBuilder set(String key, String value) {
        hit.put(key, value);
        return this;
    }

    public Map<String, String> build() {
        return new HashMap<String, String>(hit);
    }
}
