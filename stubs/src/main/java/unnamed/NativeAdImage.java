// Stand-in for Play-services ads: NativeAd.Image, a native ad's image. Ad services are not rebuilt here.
package unnamed;

public interface NativeAdImage {
}
