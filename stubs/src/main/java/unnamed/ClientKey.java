// Stand-in for Play-services Api.ClientKey: the key of one API's client.
package unnamed;

public final class ClientKey<C extends Client> {
}
