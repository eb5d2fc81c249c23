package unnamed;

/** Stand-in for the J2ME bridge runtime's organization of a contact. */
public class Organization {
    public String company;
    public String title;
}
