package unnamed;

import java.util.ArrayList;

/** Stand-in for the J2ME bridge runtime's contact. */
public class Contact {
    public String id;
    public String displayName;
    public ArrayList<PhoneNumber> phoneNumbers = new ArrayList<PhoneNumber>();
    public ArrayList<EmailAddress> emailAddresses = new ArrayList<EmailAddress>();
    public ArrayList<String> notes = new ArrayList<String>();
    public ArrayList<PostalAddress> postalAddresses = new ArrayList<PostalAddress>();
    public ArrayList<ImAddress> imAddresses = new ArrayList<ImAddress>();
    public Organization organization;
}
