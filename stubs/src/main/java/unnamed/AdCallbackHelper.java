// Stand-in for Play-services ads: the ad callback helper. Ad services are not rebuilt here.
package unnamed;

public interface AdCallbackHelper {
}
