// Stand-in for Play-services ads: the ads request settings. Ad services are not rebuilt here.
package unnamed;

public interface AdRequestInfo {
}
