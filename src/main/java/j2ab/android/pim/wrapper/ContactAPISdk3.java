/*
 * Builds a ContactList from the older Contacts provider. It walks every row of the people table
 * and, for each person, runs follow-up queries for phones, e-mail addresses, postal and IM contact
 * methods, and organizations. setContentResolver must be called before getContactList, because
 * every query goes through the stored resolver. Each phone type code found is recorded with its
 * display label in the inherited phoneTypeLabels map, which is attached to the returned list.
 * Entries are only ever added, so labels from earlier calls stay.
 */
package j2ab.android.pim.wrapper;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.Contacts;

import java.util.ArrayList;

import javax.microedition.midlet.MIDlet;

import unnamed.ContactSource;
import unnamed.PostalAddress;
import unnamed.Contact;
import unnamed.ContactList;
import unnamed.EmailAddress;
import unnamed.ImAddress;
import unnamed.Organization;
import unnamed.PhoneNumber;

public class ContactAPISdk3 extends ContactSource {

    // internal references
    private ContentResolver contentResolver = null;
    /**
     * Cursor over the people table; getContactList opens it and closes it before returning.
     */
    private Cursor contactCursor = null;

    @Override
    public final void setContentResolver(final ContentResolver value) {
        contentResolver = value;
    }

    /**
     * Reads all contacts from the legacy contacts provider.
     */
    @Override
    public final ContactList getContactList() {

        // The phone, IM and organization queries reuse this one local cursor in turn, and each is
        // closed before the next query reassigns it.
        ContactList result = new ContactList();
        Cursor cursor = null;

        // No projection, selection or sort order, so all columns of all people rows are fetched in
        // provider order.
        contactCursor = contentResolver.query(Contacts.People.CONTENT_URI, null, null, null, null);

        //If we have contacts in our phone book
        if (contactCursor.getCount() > 0) {
            //Loop through all contacts
            while (contactCursor.moveToNext()) {
                //Create a new contact
                Contact contact = new Contact();
                String contactId = contactCursor.getString(contactCursor.getColumnIndex("_id"));
                contact.id = contactId;
                contact.displayName = contactCursor.getString(contactCursor.getColumnIndex("display_name"));
                //If contact has at least one phone number
                if (getInt(contactCursor.getString(contactCursor.getColumnIndex("primary_phone"))) > 0) {
                    // Reached only when primary_phone parses to a positive number; otherwise
                    // contact.phoneNumbers is not assigned for this person.
                    ArrayList<PhoneNumber> phoneNumbers = new ArrayList<PhoneNumber>();
                    //query for a list of all its phone number
                    cursor = contentResolver.query(Contacts.Phones.CONTENT_URI, null, "person = ?", new String[]{contactId}, null);
                    while (cursor.moveToNext()) {
                        int internalLabel = cursor.getInt(cursor.getColumnIndex("type"));
                        // Maps the type code to a display label, using the static activity as
                        // context and an empty string as the fallback label.
                        String label = Contacts.Phones.getDisplayLabel(MIDlet.DEFAULT_ACTIVITY, internalLabel, "").toString();
                        phoneNumbers.add(new PhoneNumber(cursor.getString(cursor.getColumnIndex("number")),
                                internalLabel, label));
                        // Keeps the first label seen for a type code; later numbers of the same
                        // type do not overwrite it.
                        if (!phoneTypeLabels.containsKey(internalLabel)) {
                            phoneTypeLabels.put(internalLabel, label);
                        }
                    }
                    cursor.close();
                    contact.phoneNumbers = phoneNumbers;
                }
                contact.emailAddresses = getEmailAddresses(contactId);

                ArrayList<String> notes = new ArrayList<String>();
                // The notes column is added as it is, so this list always holds exactly one entry,
                // which may be null or empty.
                notes.add(contactCursor.getString(contactCursor.getColumnIndex("notes")));
                contact.notes = notes;

                contact.postalAddresses = getPostalAddresses(contactId);

                ArrayList<ImAddress> imAddresses = new ArrayList<ImAddress>();
                // These are selection arguments, not a column projection: the person id and the IM
                // kind code as text.
                String[] projection = {contactId, String.valueOf(Contacts.KIND_IM)};
                cursor = contentResolver.query(Contacts.ContactMethods.CONTENT_URI, null, "person = ? AND " + Contacts.ContactMethodsColumns.KIND + " = ?", projection, null);
                // Only the first IM row is read; a null or empty address leaves the list empty.
                if (cursor.moveToFirst()) {
                    String im = cursor.getString(cursor.getColumnIndex("data"));
                    String label = cursor.getString(cursor.getColumnIndex("type"));
                    if (im != null && im.length() > 0) {
                        imAddresses.add(new ImAddress(im, label));
                    }
                }
                cursor.close();
                contact.imAddresses = imAddresses;

                // A fresh Organization is always attached, so contact.organization is never null.
                // Company and title are filled only when the first row has a non-empty company.
                Organization organization = new Organization();
                String[] projection1 = {contactId};
                cursor = contentResolver.query(Contacts.Organizations.CONTENT_URI, null, "person = ?", projection1, null);
                if (cursor.moveToFirst()) {
                    String company = cursor.getString(cursor.getColumnIndex("company"));
                    String title = cursor.getString(cursor.getColumnIndex("title"));
                    if (company != null && company.length() > 0) {
                        organization.company = company;
                        organization.title = title;
                    }
                }
                cursor.close();
                contact.organization = organization;

                result.add(contact);
            }
        }
        contactCursor.close();
        result.phoneTypeLabels = phoneTypeLabels;
        return result;
    }

    /**
     * Parses a decimal int and returns 0 instead of throwing. For example, "3" gives 3, while
     * null, "abc" or the int-overflowing "99999999999" all fail the parse and give 0.
     */
    private static int getInt(final String value) {
        int number = 0;
        try {
            number = Integer.parseInt(value);
        } catch (NumberFormatException nfe) {
        }
        return number;
    }

    /**
     * Pairs each e-mail row's data column with its type column read as text; an id with no rows
     * yields an empty list.
     */
    private ArrayList<EmailAddress> getEmailAddresses(final String contactId) {
        ArrayList<EmailAddress> emailAddresses = new ArrayList<EmailAddress>();
        Cursor cursor = contentResolver.query(Contacts.ContactMethods.CONTENT_EMAIL_URI, null, "person = ?", new String[]{contactId}, null);
        while (cursor.moveToNext()) {
            emailAddresses.add(new EmailAddress(cursor.getString(cursor.getColumnIndex("data")),
                    cursor.getString(cursor.getColumnIndex("type"))));
        }
        cursor.close();
        return emailAddresses;
    }

    private ArrayList<PostalAddress> getPostalAddresses(final String contactId) {
        ArrayList<PostalAddress> links = new ArrayList<PostalAddress>();

        // Selection arguments for the person id and the postal kind. Each matching row becomes one
        // PostalAddress built from its whole data text and its type.
        String[] projection = {contactId, String.valueOf(Contacts.KIND_POSTAL)};
        Cursor addresses = contentResolver.query(Contacts.ContactMethods.CONTENT_URI, null, "person = ? AND " + Contacts.ContactMethodsColumns.KIND + " = ?", projection, null);
        while (addresses.moveToNext()) {
            String address = addresses.getString(addresses.getColumnIndex("data"));
            String label = addresses.getString(addresses.getColumnIndex("type"));
            links.add(new PostalAddress(address, label));
        }
        addresses.close();

        return links;
    }
}
