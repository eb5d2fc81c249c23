// Stand-in for Play-services CustomEventBannerListener; its implementers here declare no callbacks.
package unnamed;

public interface BannerEventCallback {
}
