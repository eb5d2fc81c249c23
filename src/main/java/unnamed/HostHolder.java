/*
 * Holds a single AdServiceHolder reference, set once at construction and never reassigned.
 */
package unnamed;

/**
 * Wrapper to [AdServiceHolder]
 */
public final class HostHolder {
    final AdServiceHolder serviceHolder;

    public HostHolder(final AdServiceHolder adServiceHolder) {
        this.serviceHolder = adServiceHolder;
    }
}
