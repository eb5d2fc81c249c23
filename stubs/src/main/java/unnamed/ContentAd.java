// Stand-in for Play-services ads: a loaded content ad. Ad services are not rebuilt here.
package unnamed;

public interface ContentAd {
}
