// Stand-in for Play-services Api.AbstractClientBuilder: builds client T from options O.
package unnamed;

public abstract class ClientBuilder<T extends SecondaryClient, O> {
}
