package unnamed;

/** Stand-in for the J2ME bridge runtime's instant messaging address of a contact, with its type. */
public class ImAddress {
    public final String address;
    public final String type;

    public ImAddress(String address, String type) {
        this.address = address;
        this.type = type;
    }
}
