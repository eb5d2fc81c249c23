/*
 * Runs once on its own thread, holding the image cache's lock so that no other cache work
 * interleaves. It lists the record stores and reads each image store's size and last-use time. It
 * then sorts the entries with ImageCache.sortByTimestamp and deletes every store after the point
 * where the running size total passes BUDGET.
 */
package app.config;

import java.util.Vector;

import javax.microedition.rms.RecordStore;

/**
 * The image cache's housekeeping: reads each "img_<id>" store's image size (record 1) and last use
 * (record 2), keeps the most recently used ones up to BUDGET bytes and deletes the rest.
 */
final class CacheLoader extends Thread {
    /** The bytes of images the cache keeps. */
    static final int BUDGET = 256 * 1024;

    @Override
    public void run() {
        synchronized (ImageCache.getLock()) {
            String[] names = RecordStore.listRecordStores();
            Vector entries = new Vector();
            // listRecordStores returns null when the MIDlet has no stores, so the loop then does
            // nothing.
            for (int i = 0; names != null && i < names.length; i++) {
                if (names[i].startsWith("img_")) {
                    try {
                        RecordStore store = RecordStore.openRecordStore(names[i], false);
                        CacheEntry entry = new CacheEntry((byte) 0);
                        entry.key = names[i];
                        entry.size = store.getRecord(1).length;
                        entry.timestamp = ImageCache.parseTimestamp(store.getRecord(2));
                        store.closeRecordStore();
                        entries.addElement(entry);
                    } catch (Exception e) {
                        DeviceInfo.getLogger().error("Can't read cached image " + names[i] + ": " + e);
                    }
                }
            }
            Vector sorted = ImageCache.sortByTimestamp(entries);
            int total = 0;
            for (int i = 0; i < sorted.size(); i++) {
                CacheEntry entry = (CacheEntry) sorted.elementAt(i);
                total += entry.size;
                // Once the total passes BUDGET, every later entry is deleted too, since the total
                // only grows: sizes of 100, 100 and 100 KB give totals of 100, 200 and 300 KB, so
                // only the third store goes.
                if (total > BUDGET) {
                    try {
                        RecordStore.deleteRecordStore(entry.key);
                    } catch (Exception e) {
                        DeviceInfo.getLogger().error("Can't delete cached image " + entry.key + ": " + e);
                    }
                }
            }
        }
    }
}
