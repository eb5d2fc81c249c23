// Stand-in for Play-services ads: an ad server's response. Ad services are not rebuilt here.
package unnamed;

public interface AdResponse {
}
