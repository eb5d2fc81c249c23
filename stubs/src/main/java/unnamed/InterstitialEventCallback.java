// Stand-in for Play-services CustomEventInterstitialListener; its implementers here declare no callbacks.
package unnamed;

public interface InterstitialEventCallback {
}
