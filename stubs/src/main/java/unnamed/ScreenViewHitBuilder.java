package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Google Analytics' HitBuilders.ScreenViewBuilder: a screen view hit. */
public class ScreenViewHitBuilder {
    public Map<String, String> build() {
        Map<String, String> hit = new HashMap<String, String>();
        hit.put("&t", "screenview");
        return hit;
    }
}
