package unnamed;

/** Stand-in for Google Play services' Api: an API that a client can use, with options of type O. */
public final class ApiDescriptor<O> {
    public final String mName;

    public ApiDescriptor(String name) {
        this.mName = name;
    }
}
