/*
 * Loads a named RecordStore into an in-memory map when an instance is made, answers reads from the
 * map, and writes the whole map back as one record when the default store is flushed. getInstance
 * keeps one lazily made default store, while readBoolean reaches other stores, either cached in
 * kept or read afresh on each call. set only marks the map changed, and nothing is written until
 * flush. reload drops the cached stores so the next access reads them again.
 */
package app.config;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotFoundException;

/**
 * The user's settings, key to value (Boolean, Integer, Long or String), each store in a
 * RecordStore of its name: one record with the store's version and the pairs. A store written
 * by another version reads as empty. getInstance is the default store, "prefs" 1.0.0.
 */
public final class Preferences {
    public static final String defaultStore = "prefs";
    /**
     * Written first in every record; read ignores a record whose version differs.
     */
    static final String VERSION = "1.0.0";
    /** The game server's address. */
    private static final String HOST = "server";

    /**
     * Created on first use by getInstance and guarded by the class lock.
     */
    private static Preferences instance;
    /** Other stores that readBoolean keeps. */
    private static final Hashtable kept = new Hashtable();

    private final String store;
    private final String version;
    private final Hashtable values = new Hashtable();
    /**
     * Set by set and cleared only after a successful save, so a failed save is tried again at the
     * next flush.
     */
    private boolean changed;

    private Preferences(String store, String version) {
        this.store = store;
        this.version = version;
        try {
            // The store is opened without creating it, so a missing store throws
            // RecordStoreNotFoundException and leaves the map empty.
            RecordStore rs = RecordStore.openRecordStore(store, false);
            try {
                if (rs.getNumRecords() > 0) {
                    // Only record 1 is used, and save keeps all the pairs in it.
                    read(new DataInputStream(new ByteArrayInputStream(rs.getRecord(1))));
                }
            } finally {
                rs.closeRecordStore();
            }
        } catch (RecordStoreNotFoundException e) {
            // nothing stored yet
        } catch (Exception e) {
            // Any other failure is logged, and the instance starts empty with the record left as
            // it was.
            DeviceInfo.getLogger().error("preferences " + store + ": " + e);
        }
    }

    public static synchronized Preferences getInstance() {
        if (instance == null) {
            instance = new Preferences(defaultStore, VERSION);
        }
        return instance;
    }

    /** Reads the stores again, as at a new start. */
    static synchronized void reload() {
        // Clearing the cache is enough: the next getInstance or readBoolean makes new instances
        // that read the record again.
        instance = null;
        kept.clear();
    }

    public synchronized Object get(String key, Object def) {
        Object value = values.get(key);
        // A stored value wins. The default is returned only when the key is absent, and it is not
        // stored.
        return value != null ? value : def;
    }

    public synchronized void set(String key, Object value) {
        values.put(key, value);
        changed = true;
    }

    /** Writes the default store if it changed. */
    public static synchronized void flush() {
        // Only the default store is written; stores held in kept are never saved from here.
        if (instance != null) {
            instance.save();
        }
    }

    /**
     * A boolean of a store of the version; def when it has none. With keep the store is read once
     * and kept, else it is read again.
     */
    public static boolean readBoolean(String store, String version, String key, boolean def, boolean keep) {
        Preferences prefs;
        // The default store and version always use the shared instance, whatever keep says.
        if (store.equals(defaultStore) && version.equals(VERSION)) {
            prefs = getInstance();
        } else {
            synchronized (kept) {
                // The cache key joins store and version, for example "game/2.0" for store "game"
                // and version "2.0". Without keep, a new instance reads the record again on each
                // call.
                prefs = keep ? (Preferences) kept.get(store + "/" + version) : null;
                if (prefs == null) {
                    prefs = new Preferences(store, version);
                    if (keep) {
                        kept.put(store + "/" + version, prefs);
                    }
                }
            }
        }
        // The default is passed in boxed, so def comes back when the key is missing.
        return ((Boolean) prefs.get(key, def ? Boolean.TRUE : Boolean.FALSE)).booleanValue();
    }

    public static void setHost(String host) {
        // The address is saved at once instead of waiting for a later flush.
        getInstance().set(HOST, host);
        flush();
    }

    /** The game server's address that the user gave, "" when none. */
    public static String getHost() {
        return (String) getInstance().get(HOST, "");
    }

    private void read(DataInputStream in) throws IOException {
        if (!in.readUTF().equals(version)) {
            return;
        }
        // Each pair is a UTF key, a one-byte type tag and the value. Any tag other than 'b', 'i'
        // or 'l' is read as a UTF string, which matches the 's' that save writes.
        for (int count = in.readInt(); count > 0; count--) {
            String key = in.readUTF();
            switch (in.readByte()) {
            case 'b':
                values.put(key, in.readBoolean() ? Boolean.TRUE : Boolean.FALSE);
                break;
            case 'i':
                values.put(key, new Integer(in.readInt()));
                break;
            case 'l':
                values.put(key, new Long(in.readLong()));
                break;
            default:
                values.put(key, in.readUTF());
                break;
            }
        }
    }

    private synchronized void save() {
        if (!changed) {
            return;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeUTF(version);
            // The record holds the version, the pair count, then the pairs. Example: version
            // "1.0.0", count 1, key "sound", tag 'b', false.
            out.writeInt(values.size());
            for (Enumeration keys = values.keys(); keys.hasMoreElements();) {
                String key = (String) keys.nextElement();
                Object value = values.get(key);
                out.writeUTF(key);
                if (value instanceof Boolean) {
                    out.writeByte('b');
                    out.writeBoolean(((Boolean) value).booleanValue());
                } else if (value instanceof Integer) {
                    out.writeByte('i');
                    out.writeInt(((Integer) value).intValue());
                } else if (value instanceof Long) {
                    out.writeByte('l');
                    out.writeLong(((Long) value).longValue());
                } else {
                    out.writeByte('s');
                    // Values of other types are stored as their string form and come back as
                    // String.
                    out.writeUTF(String.valueOf(value));
                }
            }
            byte[] data = bytes.toByteArray();
            RecordStore rs = RecordStore.openRecordStore(store, true);
            try {
                // The first save adds record 1, and later saves overwrite it in place.
                if (rs.getNumRecords() == 0) {
                    rs.addRecord(data, 0, data.length);
                } else {
                    rs.setRecord(1, data, 0, data.length);
                }
            } finally {
                rs.closeRecordStore();
            }
            changed = false;
        } catch (IOException e) {
            DeviceInfo.getLogger().error("preferences " + store + ": " + e);
        } catch (RecordStoreException e) {
            DeviceInfo.getLogger().error("preferences " + store + ": " + e);
        }
    }
}
