/*
 * Resolves avatar images by id for AvatarManager. Two caches, small and large, serve hits at once
 * and evict the oldest-used entry when full; misses become pooled queue entries that collect every
 * listener waiting for that id. Only one entry, currentEntry, is out at a time: processNext sends
 * the next one, small queue first, and deliverImage caches the result, calls each listener,
 * returns the entry to the pool and moves on. All state is guarded by the Display lock; Java
 * monitors are re-entrant, so the helpers can take it again while it is held.
 */
package app.config;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.microedition.lcdui.Image;

class rs implements Callback {
    /**
     * Boxed AppConfig avatar sizes, created once in the static initializer.
     */
    static Integer defaultSmallSize;
    static Integer defaultLargeSize;

    /**
     * Both caches map a Long id to a CachedAvatar; cacheImage bounds the large one by
     * AppConfig.ICON_PADDING entries and the small one by AppConfig.DEFAULT_SPEED.
     */
    private Hashtable largeCache;
    private Hashtable smallCache;

    /**
     * Hands out and takes back entries, so released entries are reused; release clears their
     * listeners first.
     */
    EntityPool queueFactory;
    /**
     * Waiting entries for each size; an id already out as currentEntry can be queued again, since
     * findEntry only searches the list.
     */
    ObjectList smallQueue;
    ObjectList largeQueue;

    /**
     * Entry whose request is out; null when idle, which is what lets processNext send another.
     */
    rv currentEntry;

    static {
        defaultSmallSize = new Integer(AppConfig.AVATAR_SMALL_SIZE);
        defaultLargeSize = new Integer(AppConfig.AVATAR_LARGE_SIZE);
    }

    rs() {
        largeCache = new Hashtable();
        smallCache = new Hashtable();
        Class cls = AvatarManager.queueEntryClass;
        if (cls == null) {
            cls = AvatarManager.classForName("app.config.rv");
            AvatarManager.queueEntryClass = cls;
        }
        queueFactory = new EntityPool(cls, (byte) 0);
        smallQueue = new ObjectList();
        largeQueue = new ObjectList();
        currentEntry = null;
    }

    /**
     * Moves a call id into the cache key space by subtracting 100, e.g. 7 gives -93; deliverImage
     * builds the same key inline.
     */
    static long keyFromId(int id) {
        return -100L + id;
    }

    /**
     * Small entries always go before large ones, and each list is served from its front. The entry
     * is removed before it is returned, so the caller owns it.
     */
    private rv pollNextEntry() {
        synchronized (Display.getLock()) {
            rv entry = null;
            if (!smallQueue.isEmpty()) {
                entry = (rv) smallQueue.first();
            } else if (!largeQueue.isEmpty()) {
                entry = (rv) largeQueue.first();
            }
            if (entry != null) {
                removeEntry(entry);
            }
            return entry;
        }
    }

    /**
     * Linear scan by id in one list; null when absent.
     */
    private static rv findEntry(long key, ObjectList queue) {
        synchronized (Display.getLock()) {
            int size = queue.size();
            for (int i = 0; i < size; i++) {
                rv entry = (rv) queue.get(i);
                if (key == entry.key) {
                    return entry;
                }
            }
            return null;
        }
    }

    static void drainNext(rs resolver) {
        resolver.processNext();
    }

    /**
     * Clearing the listeners before the pool takes the entry keeps old listeners from being called
     * when it is handed out again; requestImage logs an error if it finds any left.
     */
    private void release(rv entry) {
        synchronized (Display.getLock()) {
            entry.listeners.clear();
            queueFactory.release(entry);
        }
    }

    static Hashtable getSmallCache(rs resolver) {
        return resolver.smallCache;
    }

    /**
     * Does nothing while an entry is out. Otherwise it takes the next entry, makes it current, and
     * sends its type and id only if request accepts this resolver; if request returns false,
     * nothing is sent here and currentEntry stays set.
     */
    private void processNext() {
        synchronized (Display.getLock()) {
            if (currentEntry == null) {
                rv entry = pollNextEntry();
                if (entry == null) {
                    DeviceInfo.getLogger().info("[AvatarResolver] nothing to process, avatars queues are empty");
                }
                if (entry != null) {
                    // Set before sending, so deliverImage and onReject, which read it, find the
                    // entry even if the reply comes back before this method returns.
                    currentEntry = entry;
                    AvatarManager manager = AvatarManager.getInstance();
                    Class cls = AvatarManager.resolverClass;
                    if (cls == null) {
                        cls = AvatarManager.classForName("app.config.rs");
                        AvatarManager.resolverClass = cls;
                    }
                    if (AvatarManager.requestFor(manager, cls, this)) {
                        ((ServiceClient) AvatarManager.getInstance().client).send(entry.getType(), entry.key);
                    }
                }
            }
        }
    }

    /**
     * Removes the entry from the list for its size and returns whether it was there.
     */
    private boolean removeEntry(rv entry) {
        synchronized (Display.getLock()) {
            if (entry.large) {
                return largeQueue.remove(entry);
            }
            return smallQueue.remove(entry);
        }
    }

    static Hashtable getLargeCache(rs resolver) {
        return resolver.largeCache;
    }

    /**
     * Stores image under key in the cache for its size, stamped with the current time. While the
     * cache is full it evicts the entry with the smallest time, and reuses the last evicted object
     * instead of allocating. E.g. with a limit of 2 and times 10 and 20, adding a third entry
     * evicts the one at 10, leaving two.
     */
    final void cacheImage(long key, Image image, boolean large) {
        Hashtable cache;
        if (large) {
            cache = largeCache;
        } else {
            cache = smallCache;
        }
        int limit;
        if (large) {
            limit = AppConfig.ICON_PADDING;
        } else {
            limit = AppConfig.DEFAULT_SPEED;
        }
        synchronized (Display.getLock()) {
            CachedAvatar targetEntry = null;
            // Only compared once targetEntry is set, so its starting value does not matter.
            long minTime = 0;
            int initialSize = cache.size();
            // Evict the least recently used entries until there is room; the last evicted entry is reused
            while (cache.size() >= limit) {
                targetEntry = null;
                Object targetKey = null;
                Enumeration keys = cache.keys();
                while (keys.hasMoreElements()) {
                    Object currentKey = keys.nextElement();
                    CachedAvatar candidate = (CachedAvatar) cache.get(currentKey);
                    if (targetEntry == null || candidate.time < minTime) {
                        minTime = candidate.time;
                        targetEntry = candidate;
                        targetKey = currentKey;
                    }
                }
                cache.remove(targetKey);
            }
            new StringBuffer("cache size before: ").append(initialSize).append(" after: ").append(cache.size()).append(" freed: ").append(initialSize - cache.size());
            CachedAvatar avatar = targetEntry;
            if (targetEntry == null) {
                avatar = new CachedAvatar();
            }
            avatar.image = image;
            avatar.time = System.currentTimeMillis();
            cache.put(new Long(key), avatar);
            new StringBuffer("new cache size: ").append(cache.size());
        }
    }

    /**
     * A hit with forceReload false refreshes the entry's time and calls onImage at once, on the
     * caller's thread. A miss calls onLoading, then adds the listener to the queued entry for the
     * id or to a fresh pooled one, and calls processNext. A listener already on the entry is not
     * added twice, so it gets one onImage per delivery.
     */
    final void requestImage(long id, boolean large, ImageListener listener, boolean forceReload) {
        Hashtable cache;
        if (large) {
            cache = largeCache;
        } else {
            cache = smallCache;
        }
        synchronized (Display.getLock()) {
            CachedAvatar cached;
            // Forcing drops the cached copy, so the coming delivery replaces it.
            if (forceReload) {
                cache.remove(new Long(id));
                cached = null;
            } else {
                cached = (CachedAvatar) cache.get(new Long(id));
            }
            if (cached == null) {
                listener.onLoading();
                synchronized (Display.getLock()) {
                    ObjectList queue;
                    if (large) {
                        queue = largeQueue;
                    } else {
                        queue = smallQueue;
                    }
                    rv entry = findEntry(id, queue);
                    if (entry == null) {
                        rv newEntry = (rv) queueFactory.obtain();
                        newEntry.key = id;
                        newEntry.large = large;
                        if (!newEntry.listeners.isEmpty()) {
                            DeviceInfo.getLogger().error("[AvatarResolver] the list of handlers is not empty upon allocating QueueEntity!");
                        }
                        newEntry.listeners.add(listener);
                        queue.add(newEntry);
                    } else if (entry.listeners.indexOf(listener) == -1) {
                        entry.listeners.add(listener);
                    }
                    processNext();
                }
            } else {
                cached.time = System.currentTimeMillis();
                listener.onImage(cached.image);
            }
        }
    }

    /**
     * Finishes currentEntry. With no image and a positive callId it first looks in the cache under
     * the call key, e.g. callId 3 looks up -97; on a miss it asks the service for that call id and
     * returns. Otherwise the image is cached under the entry's key, for small entries only when
     * callId is not -1, every listener gets it, possibly null, and the entry is released before
     * the next one is sent.
     */
    final void deliverImage(Image image, int callId) {
        synchronized (Display.getLock()) {
            if (currentEntry != null) {
                Image deliver = image;
                if (image == null && callId > 0) {
                    Long callKey = new Long(-100L + callId);
                    CachedAvatar cached = null;
                    if (currentEntry.large) {
                        cached = (CachedAvatar) largeCache.get(callKey);
                    } else {
                        cached = (CachedAvatar) smallCache.get(callKey);
                    }
                    if (cached != null) {
                        cached.time = System.currentTimeMillis();
                        deliver = cached.image;
                        // Marks the image as coming from the cache, so the test below does not
                        // store a small copy again.
                        callId = -1;
                    } else {
                        AvatarManager manager = AvatarManager.getInstance();
                        Class cls = AvatarManager.resolverClass;
                        if (cls == null) {
                            cls = AvatarManager.classForName("app.config.rs");
                            AvatarManager.resolverClass = cls;
                        }
                        if (AvatarManager.requestForLarge(manager, cls, this)) {
                            ((ServiceClient) AvatarManager.getInstance().client).send(callId, currentEntry.getType());
                            // currentEntry stays set, so processNext sends nothing else until this
                            // second reply comes back.
                            return;
                        }
                    }
                }
                // When the request above is refused, control falls through with deliver null, so
                // listeners still get onImage(null).
                if (deliver != null && (currentEntry.large || callId != -1)) {
                    cacheImage(currentEntry.key, deliver, currentEntry.large);
                }
                int count = currentEntry.listeners.size();
                for (int i = 0; i < count; i++) {
                    ImageListener listener = (ImageListener) currentEntry.listeners.get(i);
                    listener.onImage(deliver);
                }
                release(currentEntry);
                currentEntry = null;
            }
            // Runs whether or not an entry was finished, so a delivery with no current entry still
            // starts the next queued id.
            processNext();
        }
    }

    /**
     * Drops listener from entries with this key; an entry left with no listeners is removed and
     * pooled, and i steps back so the element that shifted into its slot is not skipped.
     */
    final void removeListener(ObjectList queue, long key, ImageListener listener) {
        synchronized (Display.getLock()) {
            for (int i = 0; i < queue.size(); i++) {
                rv entry = (rv) queue.get(i);
                if (entry.key == key && entry.listeners.indexOf(listener) != -1) {
                    entry.listeners.remove(listener);
                    if (entry.listeners.isEmpty()) {
                        removeEntry(entry);
                        release(entry);
                        i--;
                    }
                }
            }
        }
    }

    @Override
    public final void onSent(Class cls) {
    }

    @Override
    public final void onReject(Class cls, boolean reason) {
        synchronized (Display.getLock()) {
            if (currentEntry.large) {
                largeQueue.add(currentEntry, 0);
            } else {
                smallQueue.add(currentEntry, 0);
            }
            currentEntry = null;
        }
    }
}
