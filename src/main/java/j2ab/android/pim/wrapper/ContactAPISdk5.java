/*
 * Builds a ContactList from the ContactsContract provider. One query lists all aggregated
 * contacts; then, for each contact id, further queries fetch phones from the phone table, e-mails
 * from the e-mail table, and notes, postal addresses, IM and organization rows from the Data
 * table. The Data table rows are filtered by contact id and MIME type. setContentResolver must be
 * called first, since every query uses the stored resolver. Phone type codes and their labels are
 * gathered into the inherited phoneTypeLabels map, which only grows and is handed to the returned
 * list.
 */
package j2ab.android.pim.wrapper;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.ContactsContract;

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

/**
 * Reads contacts from the ContactsContract provider: name, phone numbers,
 * e-mail addresses, notes, postal addresses, instant messaging address and organization.
 */
public class ContactAPISdk5 extends ContactSource {

    // internal references
    private ContentResolver contentResolver = null;
    /**
     * Cursor over all aggregated contacts; getContactList opens it and closes it before returning.
     */
    private Cursor contactCursor = null;

    @Override
    public final void setContentResolver(final ContentResolver value) {
        contentResolver = value;
    }

    /**
     * Returns a list of all contacts from the contacts provider.
     */
    @Override
    public final ContactList getContactList() {

        ContactList result = new ContactList();
        Cursor cursor = null;

        // No projection, selection or sort order, so every column of every contact row is read in
        // provider order.
        contactCursor = contentResolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
        //If we have contacts in our phone book
        if (contactCursor.getCount() > 0) {
            //Loop through all contacts
            while (contactCursor.moveToNext()) {
                //Create a new contact
                Contact contact = new Contact();
                // Every later query matches this id against a CONTACT_ID column, passed as a
                // selection argument.
                String contactId = contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.Contacts._ID));
                contact.id = contactId;
                contact.displayName = contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                //If contact has at least one phone number
                if (Integer.parseInt(contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))) > 0) {
                    // Reached only when HAS_PHONE_NUMBER parses above zero; otherwise
                    // contact.phoneNumbers is not assigned for this contact.
                    ArrayList<PhoneNumber> phoneNumbers = new ArrayList<PhoneNumber>();
                    //query for a list of all its phone number
                    cursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId}, null);
                    while (cursor.moveToNext()) {
                        int internalLabel = cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
                        // LABEL is taken first; when it is null, the fallback below supplies the
                        // label.
                        String label = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.LABEL));
                        // A null label is replaced by the resource string that
                        // getTypeLabelResource returns for the TYPE code, resolved through the
                        // static activity. The stored label therefore comes from LABEL or from
                        // that resource.
                        if (label == null) {
                            int labelId = cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
                            label = MIDlet.DEFAULT_ACTIVITY.getString(ContactsContract.CommonDataKinds.Phone.getTypeLabelResource(labelId));
                        }
                        phoneNumbers.add(new PhoneNumber(cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)), internalLabel, label));
                        // Only the first label seen for a type code is stored; later numbers of
                        // the same type leave the map entry unchanged.
                        if (!phoneTypeLabels.containsKey(internalLabel)) {
                            phoneTypeLabels.put(internalLabel, label);
                        }
                    }
                    cursor.close();
                    contact.phoneNumbers = phoneNumbers;
                }
                contact.emailAddresses = getEmailAddresses(contactId);

                ArrayList<String> notes = new ArrayList<String>();
                // Selection arguments for CONTACT_ID and MIMETYPE, despite the name. The same
                // pattern selects the postal, IM and organization rows below.
                String[] projection = {contactId, ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE};
                cursor = contentResolver.query(ContactsContract.Data.CONTENT_URI, null, ContactsContract.Data.CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?", projection, null);
                // Only the first note row is read; a null or empty note leaves the list empty, so
                // notes is never null but may have no entries.
                if (cursor.moveToFirst()) {
                    String note = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Note.NOTE));
                    if ((null != note) && (note.length() > 0)) {
                        notes.add(note);
                    }
                }
                cursor.close();
                contact.notes = notes;

                contact.postalAddresses = getPostalAddresses(contactId);

                ArrayList<ImAddress> imAddresses = new ArrayList<ImAddress>();
                String[] projection1 = {contactId, ContactsContract.CommonDataKinds.Im.CONTENT_ITEM_TYPE};
                Cursor imCursor = contentResolver.query(ContactsContract.Data.CONTENT_URI, null, ContactsContract.Data.CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?", projection1, null);
                // Only the first IM row counts. Its TYPE is read as text, and a null or empty
                // address adds nothing.
                if (imCursor.moveToFirst()) {
                    String im = imCursor.getString(imCursor.getColumnIndex(ContactsContract.CommonDataKinds.Im.DATA));
                    String imType = imCursor.getString(imCursor.getColumnIndex(ContactsContract.CommonDataKinds.Im.TYPE));
                    if ((null != im) && (im.length() > 0)) {
                        imAddresses.add(new ImAddress(im, imType));
                    }
                }
                imCursor.close();
                contact.imAddresses = imAddresses;

                // A new Organization is always attached, so contact.organization is never null.
                // Company and title are set only when the first organization row has a non-empty
                // company; title is then copied even if null.
                Organization organization = new Organization();
                String[] projection2 = {contactId, ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE};
                Cursor organizationCursor = contentResolver.query(ContactsContract.Data.CONTENT_URI, null, ContactsContract.Data.CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?", projection2, null);
                if (organizationCursor.moveToFirst()) {
                    String company = organizationCursor.getString(organizationCursor.getColumnIndex(ContactsContract.CommonDataKinds.Organization.COMPANY));
                    String title = organizationCursor.getString(organizationCursor.getColumnIndex(ContactsContract.CommonDataKinds.Organization.TITLE));
                    if ((null != company) && (company.length() > 0)) {
                        organization.company = company;
                        organization.title = title;
                    }
                }
                organizationCursor.close();
                contact.organization = organization;

                result.add(contact);
            }
        }
        contactCursor.close();
        // Hands the accumulated type-to-label map to the result.
        result.phoneTypeLabels = phoneTypeLabels;
        return result;
    }

    /**
     * Collects every e-mail row for the contact id, pairing DATA (the address) with TYPE read as
     * text; a contact with no e-mails yields an empty list.
     */
    private ArrayList<EmailAddress> getEmailAddresses(final String contactId) {
        ArrayList<EmailAddress> emailAddresses = new ArrayList<EmailAddress>();
        Cursor cursor = contentResolver.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null, ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?", new String[]{contactId}, null);
        while (cursor.moveToNext()) {
            emailAddresses.add(new EmailAddress(cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA)),
                    cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.TYPE))));
        }
        cursor.close();
        return emailAddresses;
    }

    private ArrayList<PostalAddress> getPostalAddresses(final String contactId) {
        ArrayList<PostalAddress> links = new ArrayList<PostalAddress>();
        Cursor addresses;
        String[] projection = {contactId, ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE};
        addresses = contentResolver.query(ContactsContract.Data.CONTENT_URI, null, ContactsContract.Data.CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?", projection, null);

        // Each structured-postal row of the contact becomes one PostalAddress, so a contact
        // without addresses gets an empty list.
        while (addresses.moveToNext()) {
            String pobox = addresses.getString(addresses.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.POBOX));
            // The STREET column is stored in the variable named neighborhood and passed as the
            // second constructor argument.
            String neighborhood = addresses.getString(addresses.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.STREET));
            String city = addresses.getString(addresses.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.CITY));
            String state = addresses.getString(addresses.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.REGION));
            String zip = addresses.getString(addresses.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE));
            String country = addresses.getString(addresses.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.COUNTRY));
            String addressType = addresses.getString(addresses.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.TYPE));
            // Argument order is PO box, street, city, region, postcode, country, then TYPE read as
            // text; any of these may be null when the column is empty.
            links.add(new PostalAddress(pobox, neighborhood, city, state, zip, country, addressType));
        }
        addresses.close();
        return links;
    }
}
