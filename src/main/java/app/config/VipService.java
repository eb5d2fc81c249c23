/*
 * Queues VIP status requests as pairs of handler and user id, and sends them one at a time through
 * the service base.
 */
package app.config;

/**
 * Service 15: a player's VIP status. Request 1 {1 user id}; reply 1 {1 code, 2 message,
 * 3 VipStatus}. The seats ask together, so requests wait in turn here: the first goes out, the
 * next when it is answered or refused. Each step runs under the list's lock, since the replies
 * come on the connection's thread.
 */
public final class VipService extends ServiceBase {
    private static final VipService instance = new VipService();
    /** The waiting requests: handler, then user id. */
    private final ObjectList waiting = new ObjectList();

    private VipService() {
        super(15, false);
    }

    public static void requestStatus(VipStatusHandler handler, long userId) {
        synchronized (instance.waiting) {
            instance.waiting.add(handler);
            instance.waiting.add(new Long(userId));
            // More than one pair means the head is already out or being sent, so this pair waits
            // for sendNext.
            if (instance.waiting.size() > 2) {
                return;
            }
            instance.sendFirst();
        }
    }

    private void sendFirst() {
        VipStatusHandler handler;
        long userId;
        synchronized (waiting) {
            if (waiting.isEmpty()) {
                return;
            }
            handler = (VipStatusHandler) waiting.get(0);
            userId = ((Long) waiting.get(1)).longValue();
        }
        // Runs under the waiting lock whenever it is reached from requestStatus or sendNext, so
        // the lock order is always waiting, then pending.
        if (request(VipStatusHandler.class, handler, false)) {
            ProtoWriter w = ProtoWriter.create();
            w.writeLong(1, userId);
            client.send(1, w.toByteArray());
        } else {
            // The refusal has already called onReject. Dropping the pair and trying the next
            // repeats until one goes out or the list is empty.
            sendNext();
        }
    }

    private void sendNext() {
        synchronized (waiting) {
            waiting.removeAt(0);
            waiting.removeAt(0);
            sendFirst();
        }
    }

    /** Going inactive refused the request that was out: the next ones are refused in turn. */
    @Override
    protected void onActiveChanged(boolean now) {
        synchronized (waiting) {
            if (!now && !waiting.isEmpty()) {
                // setActive already refused the head, so dropping it makes each following request
                // be refused in turn. With three queued when the connection ends, all three hear
                // onReject.
                sendNext();
            }
        }
    }

    @Override
    protected Transport createTransport() {
        return new Transport(Environment.current()) {
            @Override
            protected void onMessage(int messageId, byte[] data) throws ProtoException {
                Response response = new Response();
                VipStatus status = new VipStatus();
                status.parse(readReply(data, response));
                VipStatusHandler handler = (VipStatusHandler) find(VipStatusHandler.class);
                // Without a waiting handler the reply is dropped and the list does not move.
                if (handler != null) {
                    handler.onResponse(response, status);
                    sendNext();
                }
            }
        };
    }
}
