// Stand-in for Play-services ads: the ad event listener. Ad services are not rebuilt here.
package unnamed;

public interface AdEventListener {
}
