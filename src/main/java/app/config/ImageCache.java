/*
 * Loads images from a local record store named img_ plus the id, falling back to the server
 * through AvatarManager, one load at a time. queueImage starts an ImageLoadThread at once or
 * queues the request while loading is set; the path that finishes, ImageLoadThread or
 * ImageFromServerListener, calls deliver, which serves the current listener and starts the next
 * queued load. Each store holds the image bytes as record 1 and an 8-byte timestamp as record 2,
 * written by writeTimestampBytes and read back by readTimestamp. The lock object serializes
 * record-store access between the load thread and the server listener.
 */
package app.config;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

public final class ImageCache {
    /**
     * Requests waiting while loading is true, taken oldest first by deliver.
     */
    private static Vector pendingQueue = new Vector();
    /**
     * Held around every open, read and write of an img_ record store.
     */
    private static Object lock = new Object();
    private static boolean loading = false;
    /**
     * Listener of the load in progress; deliver passes each result to it.
     */
    private static sa cacheListener;

    /**
     * Reads the first 8 bytes as a big-endian long; data shorter than that logs an error and gives
     * 0.
     */
    private static long readTimestamp(byte[] data) {
        ByteArrayInputStream byteStream = new ByteArrayInputStream(data);
        DataInputStream dataStream = new DataInputStream(byteStream);
        try {
            return dataStream.readLong();
        } catch (IOException e) {
            DeviceInfo.getLogger().error("Error parsing timestamp from RMS");
            return 0;
        }
    }

    static long parseTimestamp(byte[] data) {
        return readTimestamp(data);
    }

    // Orders entries by descending timestamp, dropping entries with a duplicate timestamp
    static Vector sortByTimestamp(Vector vec) {
        Vector sorted = new Vector();

        int i = 0;
        while (i < vec.size()) {
            CacheEntry entry = (CacheEntry) vec.elementAt(i);

            int idx = 0;
            int cmp = 0;
            // Insertion scan: the entry goes before the first older one, is dropped on an equal
            // timestamp, or is appended after reaching the end. E.g. times 5, 9, 5, 7 give 9, 7,
            // 5.
            while (idx < sorted.size()) {
                // Compare entry at idx in sorted
                long sortedTime = ((CacheEntry) sorted.elementAt(idx)).timestamp;
                long entryTime = entry.timestamp;
                if (sortedTime > entryTime) {
                    cmp = 1;
                } else if (sortedTime < entryTime) {
                    cmp = -1;
                } else {
                    cmp = 0;
                }

                if (cmp < 0) {
                    sorted.insertElementAt(entry, idx);
                    break;
                } else if (cmp == 0) {
                    break;
                }
                idx++;
            }

            // idx equals size only when neither an insert nor a duplicate stopped the scan.
            if (idx >= sorted.size()) {
                sorted.addElement(entry);
            }
            i++;
        }

        return sorted;
    }

    /**
     * Fallback used by ImageLoadThread when the local copy cannot be read; AvatarManager queues it
     * behind any image request already out.
     */
    static void loadFromServer(Long imageId, Integer width, Integer height, boolean forceReload) {
        AvatarManager.requestImage(new ImageFromServerListener(imageId), imageId, width, height, forceReload);
    }

    /**
     * Ends the current load: the listener set by startLoadThread gets the result first, then the
     * next queued request starts its own thread, or loading is cleared when none is waiting.
     */
    static void deliver(Response response, byte[] data) {
        if (cacheListener != null) {
            cacheListener.onResponse(response, data);
        }

        // under queueImage's lock: a request queued between the test and the clearing of loading
        // would wait for ever
        synchronized (ImageCache.class) {
            if (pendingQueue.size() > 0) {
                PendingImageRequest req = (PendingImageRequest) pendingQueue.elementAt(0);
                pendingQueue.removeElementAt(0);
                startLoadThread(req.listener, req.imageId, req.width, req.height, req.forceReload);
            } else {
                loading = false;
            }
        }
    }

    /**
     * Runs a CacheLoader on its own thread and returns at once.
     */
    public static void startLoad() {
        new CacheLoader().start();
    }

    /**
     * Locks ImageCache.class, as deliver does, so testing and setting loading cannot interleave
     * with deliver clearing it. Queued loads never force a reload.
     */
    public static synchronized void queueImage(sa listener, Long imageId, Integer width, Integer height) {
        if (!loading) {
            loading = true;
            startLoadThread(listener, imageId, width, height, false);
        } else {
            PendingImageRequest req = new PendingImageRequest((byte) 0);
            req.listener = listener;
            req.imageId = imageId;
            req.width = width;
            req.height = height;
            req.forceReload = false;
            pendingQueue.addElement(req);
        }
    }

    private static void startLoadThread(sa listener, Long imageId, Integer width, Integer height, boolean forceReload) {
        // Set before the thread exists, so a fast thread calling deliver cannot reach the previous
        // listener.
        cacheListener = listener;
        new ImageLoadThread(imageId, listener, width, height, forceReload).start();
    }

    static byte[] currentTimestampBytes() {
        return writeTimestampBytes();
    }

    static Object getLock() {
        return lock;
    }

    /**
     * Current time in milliseconds as an 8-byte big-endian long, the form readTimestamp reads
     * back; writing to a ByteArrayOutputStream does not raise IOException, so the catch is not
     * reached in practice.
     */
    private static byte[] writeTimestampBytes() {
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        DataOutputStream dataStream = new DataOutputStream(byteStream);
        try {
            dataStream.writeLong(System.currentTimeMillis());
        } catch (IOException e) {
            // Ignore
        }
        return byteStream.toByteArray();
    }
}
