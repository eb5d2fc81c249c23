/*
 * Keeps each open store's records in memory by id, reads its file once on first open and rewrites
 * the whole file after each add or set; repeated opens share one instance until as many closes.
 */
package javax.microedition.rms;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.microedition.midlet.MIDlet;

/**
 * Stand-in for the J2ME platform as the Android bridge runtime gives it: the MIDP 2.0 RecordStore
 * (public standard) plus the runtime's setApplicationName. Each store is one file in the app's
 * private folder "rms", under the application's name; every change is written through.
 */
public class RecordStore {
    private static String applicationName = "";
    /** The open stores by name; opening an open store again gives the same instance. */
    private static final Map<String, RecordStore> openStores = new HashMap<String, RecordStore>();

    private final String name;
    private final File file;
    private final TreeMap<Integer, byte[]> records = new TreeMap<Integer, byte[]>();
    private int nextRecordId = 1;
    private int openCount;

    private RecordStore(String name, File file) {
        this.name = name;
        this.file = file;
    }

    public static synchronized void setApplicationName(String name) {
        applicationName = name;
    }

    private static File folder() {
        File folder = new File(MIDlet.DEFAULT_ACTIVITY.getDir("rms", 0), applicationName);
        folder.mkdirs();
        return folder;
    }

    /**
     * Any name is taken and used directly as the file name, unlike MIDP, which throws
     * IllegalArgumentException for an empty name or one longer than 32 characters.
     */
    public static synchronized RecordStore openRecordStore(String recordStoreName, boolean createIfNecessary)
            throws RecordStoreException {
        RecordStore store = openStores.get(recordStoreName);
        if (store == null) {
            store = new RecordStore(recordStoreName, new File(folder(), recordStoreName));
            if (store.file.exists()) {
                store.load();
            } else if (createIfNecessary) {
                store.save();
            } else {
                throw new RecordStoreNotFoundException(recordStoreName);
            }
            openStores.put(recordStoreName, store);
        }
        store.openCount++;
        return store;
    }

    public static synchronized void deleteRecordStore(String recordStoreName) throws RecordStoreException {
        if (openStores.containsKey(recordStoreName)) {
            throw new RecordStoreException("record store is open: " + recordStoreName);
        }
        if (!new File(folder(), recordStoreName).delete()) {
            throw new RecordStoreNotFoundException(recordStoreName);
        }
    }

    /** The names of this application's stores, or null when it has none. */
    public static synchronized String[] listRecordStores() {
        String[] names = folder().list();
        return names == null || names.length == 0 ? null : names;
    }

    public void closeRecordStore() throws RecordStoreException {
        synchronized (RecordStore.class) {
            checkOpen();
            if (--openCount == 0) {
                openStores.remove(name);
            }
        }
    }

    /**
     * When the file cannot be written, even for lack of space, save throws a plain
     * RecordStoreException, where MIDP throws RecordStoreFullException for a full store.
     */
    public synchronized int addRecord(byte[] data, int offset, int numBytes) throws RecordStoreException {
        checkOpen();
        int id = nextRecordId++;
        records.put(Integer.valueOf(id), copy(data, offset, numBytes));
        save();
        return id;
    }

    public synchronized byte[] getRecord(int recordId) throws RecordStoreException {
        checkOpen();
        byte[] data = record(recordId);
        return data.length == 0 ? null : copy(data, 0, data.length);
    }

    public synchronized void setRecord(int recordId, byte[] newData, int offset, int numBytes)
            throws RecordStoreException {
        checkOpen();
        record(recordId);
        records.put(Integer.valueOf(recordId), copy(newData, offset, numBytes));
        save();
    }

    public synchronized int getNumRecords() throws RecordStoreNotOpenException {
        checkOpen();
        return records.size();
    }

    private void checkOpen() throws RecordStoreNotOpenException {
        if (openCount == 0) {
            throw new RecordStoreNotOpenException(name);
        }
    }

    private byte[] record(int recordId) throws InvalidRecordIDException {
        byte[] data = records.get(Integer.valueOf(recordId));
        if (data == null) {
            throw new InvalidRecordIDException("no record " + recordId + " in " + name);
        }
        return data;
    }

    private static byte[] copy(byte[] data, int offset, int numBytes) {
        byte[] result = new byte[numBytes];
        if (numBytes > 0) {
            System.arraycopy(data, offset, result, 0, numBytes);
        }
        return result;
    }

    /** The file holds the next record id, the record count, then each record's id, length and bytes. */
    private void load() throws RecordStoreException {
        try {
            DataInputStream in = new DataInputStream(new FileInputStream(file));
            try {
                nextRecordId = in.readInt();
                for (int count = in.readInt(); count > 0; count--) {
                    int id = in.readInt();
                    byte[] data = new byte[in.readInt()];
                    in.readFully(data);
                    records.put(Integer.valueOf(id), data);
                }
            } finally {
                in.close();
            }
        } catch (IOException e) {
            throw new RecordStoreException("cannot read " + file + ": " + e);
        }
    }

    private void save() throws RecordStoreException {
        try {
            DataOutputStream out = new DataOutputStream(new FileOutputStream(file));
            try {
                out.writeInt(nextRecordId);
                out.writeInt(records.size());
                for (Map.Entry<Integer, byte[]> record : records.entrySet()) {
                    out.writeInt(record.getKey().intValue());
                    out.writeInt(record.getValue().length);
                    out.write(record.getValue());
                }
            } finally {
                out.close();
            }
        } catch (IOException e) {
            throw new RecordStoreException("cannot write " + file + ": " + e);
        }
    }
}
