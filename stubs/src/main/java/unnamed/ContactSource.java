package unnamed;

import android.content.ContentResolver;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the J2ME bridge runtime's contacts source (JSR-75 PIM over Android's contacts): a
 * reader of the device's contacts, and the labels of the phone types it has met.
 */
public abstract class ContactSource {
    protected final Map<Integer, String> phoneTypeLabels = new HashMap<Integer, String>();

    public abstract void setContentResolver(ContentResolver contentResolver);

    public abstract ContactList getContactList();
}
