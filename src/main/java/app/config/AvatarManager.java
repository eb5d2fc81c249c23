/*
 * Front end for avatar and image traffic over one service connection, held in a lazily created
 * singleton. Public static methods either go through the shared rs resolver, which caches decoded
 * images and queues ids, or build a ProtoWriter payload and send it on the client once request
 * accepts the listener registered for that class. Image requests sent as message 7 go out one at a
 * time: busy and pendingRequests hold the rest, and each reply, refusal or deactivation moves the
 * queue on through sendNext. Replies come back through the ServiceHandler callbacks, which serve
 * the listener that find returns for the class or else the resolver.
 */
package app.config;

import javax.microedition.lcdui.Image;

public final class AvatarManager extends ServiceBase implements ServiceHandler {
    /**
     * Class objects are looked up by name on first use through classForName and then kept, so
     * later calls reuse them; rs reads and fills queueEntryClass and resolverClass as well.
     */
    static Class queueEntryClass;
    static Class resolverClass;
    static Class dataListenerClass;
    static Class statusListenerClass;
    static Class imageListenerClass;
    static Class infoListenerClass;

    /**
     * Created by getInstance on first call; every static entry point reaches client through it.
     */
    private static AvatarManager instance;
    /**
     * True while a message 7 image request is being sent or awaits its reply; requestImage queues
     * behind it, and only sendNext clears it, once pendingRequests is empty.
     */
    private static boolean busy = false;
    private static ObjectList pendingRequests = new ObjectList();
    /**
     * The one resolver behind the small and large avatar methods, the cache-clearing methods,
     * cancelRequest and the reply callbacks.
     */
    private static rs resolver = new rs();
    /**
     * Run by onResponse after a code 3 status reply; null means no callback.
     */
    private static DoneListener doneListener = null;

    private AvatarManager() {
        super(13, false);
    }

    public static AvatarManager getInstance() {
        if (instance == null) {
            instance = new AvatarManager();
        }
        return instance;
    }

    /**
     * Sends message 3 with the image as field 1 and the text as field 2, each written only when
     * non-null, so two nulls send an empty payload. Nothing is sent when request refuses the sc
     * listener.
     */
    public static void sendStatus(sc listener, byte[] statusImage, String statusText) {
        Class cls = statusListenerClass;
        if (cls == null) {
            cls = classForName("app.config.sc");
            statusListenerClass = cls;
        }
        AvatarManager singleton = getInstance();
        if (singleton.request(cls, listener, true)) {
            ServiceClient client = (ServiceClient) singleton.client;
            ProtoWriter writer = ProtoWriter.create();
            if (statusImage != null) {
                writer.writeBytes(1, statusImage);
            }
            if (statusText != null) {
                writer.writeString(2, statusText);
            }
            client.send(3, writer.toByteArray());
        }
    }

    /**
     * Drops any cached small avatar for the id and queues a fresh fetch, with a throwaway
     * EmptyImageListener as the only new listener.
     */
    public static void requestAvatarDefault(long imageId) {
        AvatarManager.requestAvatarSmall(imageId, new EmptyImageListener(), true);
    }

    /**
     * Same as requestAvatarDefault against the large cache and queue.
     */
    public static void requestAvatar(long imageId) {
        AvatarManager.requestAvatarLarge(imageId, new EmptyImageListener(), true);
    }

    /**
     * Replaces any earlier listener; null turns the callback off.
     */
    public static void setDoneListener(DoneListener listener) {
        doneListener = listener;
    }

    // Only one image request is in flight; the rest wait in pendingRequests. A refused request
    // lets the next one go, as a reply does.
    static synchronized void requestImage(sa listener, Long imageId, Integer width, Integer height, boolean forceReload) {
        if (!busy) {
            busy = true;
            sendImageRequest(listener, imageId, width, height, forceReload);
        } else {
            // The (byte) 0 argument only selects the package-visible constructor; the fields are
            // then filled one by one.
            PendingImageRequest req = new PendingImageRequest((byte) 0);
            req.listener = listener;
            req.imageId = imageId;
            req.width = width;
            req.height = height;
            req.forceReload = forceReload;
            pendingRequests.add(req);
        }
    }

    /**
     * Sends message 7 with id, width and height as fields 1 to 3, skipping nulls; busy is already
     * set by the caller. When request refuses, no reply will come, so sendNext runs at once to
     * send the next waiting request or clear busy. A run of refusals therefore empties the queue
     * through nested calls, one level per entry.
     */
    private static void sendImageRequest(sa listener, Long imageId, Integer width, Integer height, boolean forceReload) {
        Class cls = imageListenerClass;
        if (cls == null) {
            cls = classForName("app.config.sa");
            imageListenerClass = cls;
        }
        AvatarManager singleton = getInstance();
        if (singleton.request(cls, listener, forceReload)) {
            ServiceClient client = (ServiceClient) singleton.client;
            ProtoWriter writer = ProtoWriter.create();
            if (imageId != null) {
                writer.writeLong(1, imageId.longValue());
            }
            if (width != null) {
                writer.writeInt(2, width.intValue());
            }
            if (height != null) {
                writer.writeInt(3, height.intValue());
            }
            client.send(7, writer.toByteArray());
        } else {
            sendNext();
        }
    }

    /** The next waiting image request goes out; busy is cleared only when nothing is waiting. */
    private static synchronized void sendNext() {
        if (pendingRequests.size() > 0) {
            // Taking index 0 keeps arrival order; busy stays true while the next request is sent.
            PendingImageRequest req = (PendingImageRequest) pendingRequests.get(0);
            pendingRequests.removeAt(0);
            sendImageRequest(req.listener, req.imageId, req.width, req.height, req.forceReload);
        } else {
            busy = false;
        }
    }

    /**
     * Empties the small-avatar cache under the display lock that rs holds around its cache reads
     * and writes; queued and in-flight ids are left alone.
     */
    public static void clearAvatarCache() {
        rs res = resolver;
        synchronized (Display.getLock()) {
            rs.getSmallCache(res).clear();
        }
    }

    /**
     * Empties the resolver's large-avatar cache, under the same lock as clearAvatarCache.
     */
    public static void clearPendingCache() {
        rs res = resolver;
        synchronized (Display.getLock()) {
            rs.getLargeCache(res).clear();
        }
    }

    /**
     * Served at once from the small cache when present and forceReload is false; otherwise the
     * listener gets onLoading and the id is queued in the resolver.
     */
    public static void requestAvatarSmall(long imageId, ImageListener listener, boolean forceReload) {
        resolver.requestImage(imageId, false, listener, forceReload);
    }

    /**
     * Same path as requestAvatarSmall, using the large cache and queue.
     */
    public static void requestAvatarLarge(long imageId, ImageListener listener, boolean forceReload) {
        resolver.requestImage(imageId, true, listener, forceReload);
    }

    /**
     * Takes the listener off both queues, because the same id may be waiting as small and as
     * large, and off the request on its way, whose avatar would else reach a view that shows
     * another user by then.
     */
    public static void cancelRequest(long imageId, ImageListener listener) {
        rs res = resolver;
        synchronized (Display.getLock()) {
            res.removeListener(res.smallQueue, imageId, listener);
            res.removeListener(res.largeQueue, imageId, listener);
            // The current entry is not released here even if its listener list becomes empty;
            // deliverImage still finishes it and gives it back to the pool.
            if (res.currentEntry != null && res.currentEntry.key == imageId) {
                res.currentEntry.listeners.remove(listener);
            }
        }
    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so callers,
     * including the rs constructor, need no try block.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * Static bridges that let rs call request on the singleton, both with false as the third
     * argument; processNext uses requestFor to send a queued id and deliverImage uses
     * requestForLarge to ask for data by call id.
     */
    static boolean requestFor(AvatarManager manager, Class cls, Callback listener) {
        return manager.request(cls, listener, false);
    }

    static boolean requestForLarge(AvatarManager manager, Class cls, Callback listener) {
        return manager.request(cls, listener, false);
    }

    /**
     * Reply to sendStatus. Code 3 shows any message and then runs doneListener; any other code
     * shows the message through WindowStack instead. Either way the sc listener, if find returns
     * one, gets the response last.
     */
    @Override
    public final void onResponse(Response response) {
        Class cls = statusListenerClass;
        if (cls == null) {
            cls = classForName("app.config.sc");
            statusListenerClass = cls;
        }
        sc statusListener = (sc) find(cls);
        if (response.code == 3) {
            if (response.message != null) {
                Messages.showMessage(response.message, false);
            }
            if (doneListener != null) {
                doneListener.onDone();
            }
        } else {
            WindowStack.show(response.message, (ActionListener) null);
        }
        if (statusListener != null) {
            statusListener.onStatus(response);
        }
    }

    /**
     * Pairs with sendImageRequest, which registered the sa listener under this class. sendNext
     * runs even when find returns null, so a lost listener cannot leave busy set for ever.
     */
    @Override
    public final void onResponseData(Response response, byte[] imageData) {
        Class cls = imageListenerClass;
        if (cls == null) {
            cls = classForName("app.config.sa");
            imageListenerClass = cls;
        }
        // After the listener is served, the next queued image request is sent.
        sa listener = (sa) find(cls);
        if (listener != null) {
            listener.onResponse(response, imageData);
        }
        sendNext();
    }

    /**
     * Bytes for a requestAvatarData call go to the sb listener when find returns one. Otherwise
     * they belong to the resolver: they are decoded, giving null for empty or bad data, and passed
     * to deliverImage with the call id, which on a null image may look the call key up in the
     * cache or ask the service again.
     */
    @Override
    public final void onAvatarData(byte[] imageData, int callId) {
        Class cls = dataListenerClass;
        if (cls == null) {
            cls = classForName("app.config.sb");
            dataListenerClass = cls;
        }
        sb dataListener = (sb) find(cls);
        if (dataListener != null) {
            dataListener.onData(imageData);
        } else {
            Class resolverCls = resolverClass;
            if (resolverCls == null) {
                resolverCls = classForName("app.config.rs");
                resolverClass = resolverCls;
            }
            find(resolverCls);
            Image image = decodeImage(imageData);
            resolver.deliverImage(image, callId);
        }
    }

    /**
     * Bytes for a requestAvatarInfo call go to the rz listener when find returns one. Otherwise a
     * decoded image is cached under keyFromId(callId), e.g. callId 5 gives key -95, in the cache
     * chosen by the current entry's size. deliverImage then gets -1, so it neither asks again nor
     * stores a small image a second time under the entry's own key.
     */
    @Override
    public final void onImageData(byte[] imageData, int callId) {
        Class cls = infoListenerClass;
        if (cls == null) {
            cls = classForName("app.config.rz");
            infoListenerClass = cls;
        }
        rz infoListener = (rz) find(cls);
        if (infoListener != null) {
            infoListener.onData(imageData);
        } else {
            Class resolverCls = resolverClass;
            if (resolverCls == null) {
                resolverCls = classForName("app.config.rs");
                resolverClass = resolverCls;
            }
            find(resolverCls);
            rs res = resolver;
            Image image = decodeImage(imageData);
            synchronized (Display.getLock()) {
                if (image != null) {
                    long key = rs.keyFromId(callId);
                    boolean large = res.currentEntry.large;
                    res.cacheImage(key, image, large);
                }
                res.deliverImage(image, -1);
            }
        }
    }

    /**
     * Returns null for null or empty data and for bytes Image.createImage rejects; the failure is
     * logged instead of thrown, so callers still deliver (null) to their listeners.
     */
    private static Image decodeImage(byte[] data) {
        Image image = null;
        if (data != null && data.length != 0) {
            try {
                image = Image.createImage(data, 0, data.length);
            } catch (Throwable err) {
                DeviceInfo.getLogger().error(new StringBuffer("Can't create avatar image: ").append(err).toString());
            }
        }
        return image;
    }

    /**
     * Sends message 1 with the call id boxed as the payload, once request accepts the rz listener
     * with true as its third argument; onImageData is the callback that looks rz listeners up.
     */
    public static void requestAvatarInfo(int callId, rz listener) {
        Class cls = infoListenerClass;
        if (cls == null) {
            cls = classForName("app.config.rz");
            infoListenerClass = cls;
        }
        AvatarManager singleton = getInstance();
        if (singleton.request(cls, listener, true)) {
            ServiceClient client = (ServiceClient) singleton.client;
            client.send(1, new Integer(callId));
        }
    }

    /**
     * Uses the send overload taking an Integer call id and a long image id instead of a message
     * code and payload; onAvatarData looks up the sb listener registered here.
     */
    public static void requestAvatarData(int callId, long imageId, sb listener) {
        Class cls = dataListenerClass;
        if (cls == null) {
            cls = classForName("app.config.sb");
            dataListenerClass = cls;
        }
        AvatarManager singleton = getInstance();
        if (singleton.request(cls, listener, false)) {
            ServiceClient client = (ServiceClient) singleton.client;
            client.send(new Integer(callId), imageId);
        }
    }

    @Override
    protected final void onActiveChanged(boolean active) {
        // When the service becomes active, the resolver restarts its queue in case requests were
        // waiting. Going inactive refused the image request in flight, so the next one goes out
        // (and is refused in turn) rather than waiting for a reply that will not come.
        if (active) {
            rs.drainNext(resolver);
        } else if (busy) {
            sendNext();
        }
    }

    /**
     * Reported available in every state.
     */
    @Override
    protected final boolean isAvailable() {
        return true;
    }

    /**
     * Passes this manager as the handler, binding the service's replies to the callbacks above.
     */
    @Override
    protected final Transport createTransport() {
        return new ServiceClient(Environment.current(), this);
    }
}
