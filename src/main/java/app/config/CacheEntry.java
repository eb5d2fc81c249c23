/*
 * Plain holder of a key, size and timestamp; ImageCache.sortByTimestamp orders these records by
 * timestamp.
 */
package app.config;

final class CacheEntry {
    String key;
    int size;
    long timestamp;

    private CacheEntry() {
    }

    CacheEntry(byte unused) {
        this();
    }
}
