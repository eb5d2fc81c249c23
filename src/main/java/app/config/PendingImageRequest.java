/*
 * Mutable record of one waiting image request, filled field by field by AvatarManager and
 * ImageCache.
 */
package app.config;

final class PendingImageRequest {
    sa listener;
    Long imageId;
    Integer width;
    Integer height;
    boolean forceReload;

    private PendingImageRequest() {
    }

    PendingImageRequest(byte unused) {
        this();
    }
}
