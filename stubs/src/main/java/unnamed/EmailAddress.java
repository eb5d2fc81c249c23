package unnamed;

/** Stand-in for the J2ME bridge runtime's e-mail address of a contact, with its type. */
public class EmailAddress {
    public final String address;
    public final String type;

    public EmailAddress(String address, String type) {
        this.address = address;
        this.type = type;
    }
}
