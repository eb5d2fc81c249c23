// Stand-in for Play-services ads: the ads environment a loader runs in. Ad services are not rebuilt here.
package unnamed;

public interface AdEnvironment {
}
