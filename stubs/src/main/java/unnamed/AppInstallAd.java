// Stand-in for Play-services ads: a loaded app-install ad. Ad services are not rebuilt here.
package unnamed;

public interface AppInstallAd {
}
