package unnamed;

/**
 * Stand-in for the J2ME bridge runtime's postal address of a contact, with its type: either one
 * formatted text or its parts.
 */
public class PostalAddress {
    public String address;
    public String pobox;
    public String street;
    public String city;
    public String region;
    public String postcode;
    public String country;
    public final String type;

    public PostalAddress(String address, String type) {
        this.address = address;
        this.type = type;
    }

    public PostalAddress(String pobox, String street, String city, String region, String postcode,
            String country, String type) {
        this.pobox = pobox;
        this.street = street;
        this.city = city;
        this.region = region;
        this.postcode = postcode;
        this.country = country;
        this.type = type;
    }
}
