// Stand-in for the Play-services base of native ad loaders.
package unnamed;

public abstract class BaseAdLoader implements NativeAd {
}
