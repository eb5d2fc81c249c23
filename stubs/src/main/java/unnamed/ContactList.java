package unnamed;

import java.util.ArrayList;
import java.util.Map;

/** Stand-in for the J2ME bridge runtime's list of contacts, with the labels of their phone types. */
public class ContactList extends ArrayList<Contact> {
    public Map<Integer, String> phoneTypeLabels;
}
