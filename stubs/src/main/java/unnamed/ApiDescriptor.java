// Stand-in for Play-services Api: an API's name and the key of its client.
package unnamed;

public final class ApiDescriptor<O> {
    final String mName;
    private final ClientKey<?> clientKey;

    public ApiDescriptor(String name, ClientKey<?> clientKey) {
        this.mName = name;
        this.clientKey = clientKey;
    }

    public ClientKey<?> getClientKey() {
        return clientKey;
    }
}
