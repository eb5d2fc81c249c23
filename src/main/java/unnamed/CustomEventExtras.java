package unnamed;

import java.util.HashMap;

/**
 * Deprecated bag of extras keyed by label; an unknown label returns null.
 */
@Deprecated
public final class CustomEventExtras implements ExtrasProvider {
    private final HashMap<String, Object> extras = new HashMap<>();

    public final Object getExtra(String label) {
        return this.extras.get(label);
    }
}
