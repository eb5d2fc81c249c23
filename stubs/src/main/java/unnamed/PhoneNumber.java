package unnamed;

/** Stand-in for the J2ME bridge runtime's phone number of a contact, with its type and label. */
public class PhoneNumber {
    public final String number;
    public final int type;
    public final String label;

    public PhoneNumber(String number, int type, String label) {
        this.number = number;
        this.type = type;
        this.label = label;
    }
}
