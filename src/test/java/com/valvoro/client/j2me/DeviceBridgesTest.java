/*
 * Robolectric tests of the Android bridges the MIDlet uses: location together with a
 * reverse-geocoded place, a gallery photo that is picked and then streamed through an
 * InputConnection, and contacts read through both the current and the legacy contacts providers.
 * Tables answers content queries from an in-memory SQLite database, so each test creates exactly
 * the rows that a bridge should read, and Places supplies the geocoder's answer. Each bridge is
 * obtained from a class name with bridge, and listener turns interface calls into strings that a
 * test can compare.
 */
package com.valvoro.client.j2me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract.CommonDataKinds;
import android.provider.Contacts;
import android.provider.MediaStore;

import com.renlano.client.android2me.bridge.geolocation.GeoLocationBridge;
import com.renlano.client.android2me.bridge.geolocation.GeoLocationData;
import com.renlano.client.android2me.bridge.geolocation.GeoLocationListener;

import com.valvoro.client.j2me.services.photo.android.PhotoHandlerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.microedition.io.InputConnection;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.midlet.MIDlet;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import unnamed.Contact;
import unnamed.ContactList;
import unnamed.ContactSource;
import unnamed.PostalAddress;

public class DeviceBridgesTest extends BridgeTestCase {
    /** A content provider of the device: each path, less a trailing row id, names a table. */
    public static class Tables extends ContentProvider {
        /**
         * One in-memory database per provider, created with a null path; query reads only from it.
         */
        final SQLiteDatabase db = SQLiteDatabase.create(null);

        /**
         * Registers a new provider under the authority and runs each schema statement, so the
         * table names must match what the query mapping produces, such as _contacts.
         */
        static Tables at(String authority, String... schema) {
            Tables tables = Robolectric.buildContentProvider(Tables.class).create(authority).get();
            for (String statement : schema) {
                tables.db.execSQL(statement);
            }
            return tables;
        }

        /** Inserts a row into "table" or "table(column, ...)". */
        void row(String table, Object... values) {
            // Adds one placeholder per value, so three values give "(?, ?, ?)"; at least one value
            // is needed, because repeat throws on a negative count.
            db.execSQL("INSERT INTO " + table + " VALUES (?" + ", ?".repeat(values.length - 1) + ")", values);
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Drops a trailing "/digits" and turns slashes into underscores, so
            // /external/images/media/1 becomes _external_images_media. Projection, selection,
            // arguments and order pass straight through, and the grouping clauses are always null.
            return db.query(uri.getPath().replaceAll("/\\d+$", "").replace('/', '_'), projection, selection, args, null, null, order);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes change nothing: insert returns null, and delete and update report zero rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Android's geocoder, which names the place that a test gives. */
    @Implements(Geocoder.class)
    public static class Places {
        /**
         * Static so a test can set it before the bridge asks; every lookup returns this one
         * address whatever the coordinates.
         */
        static Address place;

        @Implementation
        protected static boolean isPresent() {
            // Geocoder.isPresent is static, so the shadow method is static too and always reports
            // a geocoder.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Ignores the coordinates and maxResults and always answers with a one-element list.
            return Collections.singletonList(place);
        }
    }

    @Test
    @Config(shadows = Places.class)
    public void locationComesWithItsCityAndCountry() throws Exception {
        // The place is set before any request so that the shadowed geocoder has something to
        // return.
        Places.place = new Address(Locale.ENGLISH);
        Places.place.setLocality("Lyon");
        Places.place.setCountryName("France");
        GeoLocationBridge geo = bridge("com.valvoro.client.j2me.services.geolocation.GeoLocationHelper");
        List<GeoLocationData> heard = new ArrayList<GeoLocationData>();
        GeoLocationListener listener = heard::add;
        // At this point no location is known, so this first request is only answered once the
        // simulated position is delivered.
        geo.getLocation(listener);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(45.76);
        fix.setLongitude(4.84);
        fix.setTime(System.currentTimeMillis());
        // Delivers the position through the shadowed LocationManager, and idling the main looper
        // runs the callbacks that are waiting.
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        geo.getLocation(listener);  // the last known location, at once
        // Two results: one for the pending first request and one for the second call.
        assertEquals(2, heard.size());
        for (GeoLocationData data : heard) {
            // Both results carry the same coordinates, within 1e-9, and the geocoded city and
            // country.
            assertEquals(45.76, data.latitude, 1e-9);
            assertEquals(4.84, data.longitude, 1e-9);
            assertEquals("Lyon", data.city);
            assertEquals("France", data.country);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void galleryPhotoIsPickedAndStreamedScaledDown() throws Exception {
        File photo = new File(activity.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 2100 × 1400 PNG followed by 2,000,000 zero bytes, so the file is large while its
            // image still decodes.
            Bitmap.createBitmap(2100, 1400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            out.write(new byte[2000000]);  // a file over the size limit
        }
        // The media provider maps the external images URI onto _external_images_media, whose only
        // row holds the file's path in _data.
        Tables.at("media", "CREATE TABLE _external_images_media(_data)").row("_external_images_media", photo.getPath());
        Item photos = bridge("com.valvoro.client.j2me.services.photo.android.PhotoHandler");
        BlockingQueue<String> heard = new LinkedBlockingQueue<String>();
        // Each call the bridge makes on its ItemCommandListener arrives in heard as a string.
        photos.setItemCommandListener(listener(ItemCommandListener.class, heard));
        // getLayout starts PhotoHandlerActivity, and the test then builds that activity from the
        // recorded intent.
        photos.getLayout();
        Intent handler = shadowOf(activity).getNextStartedActivity();
        PhotoHandlerActivity picker = Robolectric.buildActivity(PhotoHandlerActivity.class, handler).setup().get();
        // The handler asks for a pick result, which the test answers with the content URI of row
        // 1.
        ShadowActivity.IntentForResult pick = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Uri chosen = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1");
        shadowOf(picker).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(chosen));
        // The bridge signals that it is done with commandAction, with a null command and a null
        // item; poll allows up to 5 seconds for it.
        assertEquals("commandAction null null", heard.poll(5, TimeUnit.SECONDS));

        // A separate bridge streams the chosen photo; openInputStream comes before
        // openDataInputStream.
        InputConnection connection = bridge("com.valvoro.client.j2me.services.photo.android.GalleryPhotoInputConnection");
        connection.openInputStream();
        Bitmap streamed = BitmapFactory.decodeStream(connection.openDataInputStream());
        connection.close();
        // Both sides are halved, from 2100 × 1400 to 1050 × 700, which keeps the aspect ratio.
        assertEquals(1050, streamed.getWidth());
        assertEquals(700, streamed.getHeight());
    }

    @Test
    public void contactsAreReadWithTheirDetails() throws Exception {
        MIDlet.DEFAULT_ACTIVITY = activity;  // as the app sets it before it makes the MIDlet
        // Provider for the current contacts API; the table names follow the URI paths being read,
        // so /data/phones maps to _data_phones.
        Tables current = Tables.at("com.android.contacts", "CREATE TABLE _contacts(_id INTEGER, display_name, has_phone_number)",
                "CREATE TABLE _data_phones(contact_id INTEGER, data1, data2, data3)", "CREATE TABLE _data_emails(contact_id INTEGER, data1, data2)",
                "CREATE TABLE _data(contact_id INTEGER, mimetype, data1, data2, data4, data5, data7, data8, data9, data10)");
        current.row("_contacts", 1, "Ann Lee", 1);
        current.row("_data_phones", 1, "+33123456", CommonDataKinds.Phone.TYPE_MOBILE, null);
        current.row("_data_emails", 1, "ann@example.org", CommonDataKinds.Email.TYPE_WORK);
        // A column list lets each mimetype row fill only its own data columns, and the rest stay
        // null.
        current.row("_data(contact_id, mimetype, data2, data4, data7)", 1, CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE,
                CommonDataKinds.StructuredPostal.TYPE_HOME, "1 Rue Neuve", "Lyon");
        current.row("_data(contact_id, mimetype, data1, data2)", 1, CommonDataKinds.Im.CONTENT_ITEM_TYPE, "ann@im.example", 1);
        current.row("_data(contact_id, mimetype, data1, data4)", 1, CommonDataKinds.Organization.CONTENT_ITEM_TYPE, "Acme", "CTO");
        current.row("_contacts", 2, "Bob Ray", 0);  // a contact whose IM, note and company are empty
        current.row("_data(contact_id, mimetype, data2)", 2, CommonDataKinds.Im.CONTENT_ITEM_TYPE, 1);
        current.row("_data(contact_id, mimetype)", 2, CommonDataKinds.Note.CONTENT_ITEM_TYPE);
        current.row("_data(contact_id, mimetype, data4)", 2, CommonDataKinds.Organization.CONTENT_ITEM_TYPE, "CEO");
        // Legacy provider under the authority "contacts" with the same two people in the older
        // schema, so both readers must give identical text.
        Tables legacy = Tables.at("contacts", "CREATE TABLE _people(_id INTEGER, display_name, primary_phone, notes)",
                "CREATE TABLE _phones(person INTEGER, type, number)", "CREATE TABLE _contact_methods(person INTEGER, kind INTEGER, data, type)",
                "CREATE TABLE _contact_methods_email(person INTEGER, data, type)", "CREATE TABLE _organizations(person INTEGER, company, title)");
        legacy.row("_people", 1, "Ann Lee", 1, "");
        legacy.row("_phones", 1, Contacts.Phones.TYPE_MOBILE, "+33123456");
        legacy.row("_contact_methods_email", 1, "ann@example.org", Contacts.ContactMethods.TYPE_WORK);
        // Here the postal address is one string, while the current schema splits it into street
        // and city.
        legacy.row("_contact_methods", 1, Contacts.KIND_POSTAL, "1 Rue Neuve, Lyon", Contacts.ContactMethods.TYPE_HOME);
        legacy.row("_contact_methods", 1, Contacts.KIND_IM, "ann@im.example", 1);
        legacy.row("_organizations", 1, "Acme", "CTO");
        legacy.row("_people", 2, "Bob Ray", 0, null);
        legacy.row("_contact_methods(person, kind, type)", 2, Contacts.KIND_IM, 1);
        legacy.row("_organizations(person, title)", 2, "CEO");

        // Both readers are checked against the same expected text, with the reader's name as the
        // message, so a failure shows which reader broke.
        for (String source : new String[] {"j2ab.android.pim.wrapper.ContactAPISdk5", "j2ab.android.pim.wrapper.ContactAPISdk3"}) {
            ContactSource contacts = bridge(source);
            contacts.setContentResolver(activity.getContentResolver());
            ContactList list = contacts.getContactList();
            Contact ann = list.get(0);
            PostalAddress home = ann.postalAddresses.get(0);
            // Uses the whole address when it is set and otherwise joins street and city, so both
            // schemas give the same text.
            assertEquals(source, "Ann Lee +33123456 Mobile ann@example.org 2 1 Rue Neuve, Lyon 1 ann@im.example Acme CTO",
                    ann.displayName + " " + ann.phoneNumbers.get(0).number + " " + ann.phoneNumbers.get(0).label + " "
                    + ann.emailAddresses.get(0).address + " " + ann.emailAddresses.get(0).type + " "
                    + (home.address != null ? home.address : home.street + ", " + home.city) + " " + home.type + " "
                    + ann.imAddresses.get(0).address + " " + ann.organization.company + " " + ann.organization.title);
            Contact bob = list.get(1);
            // The IM row without an address gives an empty list rather than an entry, and the
            // company stays null even though a title exists.
            assertEquals(source, "Bob Ray [] null", bob.displayName + " " + bob.imAddresses + " " + bob.organization.company);
        }
    }
}
