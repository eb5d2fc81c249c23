package app.config;

/**
 * Removes its request and starts the next one on rejection or on any reply, under GameEventQueue's
 * lock as enqueue does: the replies come on the connection's thread.
 */
final class StatsCallback implements StatsHandler {

    private final QueuedRequest request;

    StatsCallback(QueuedRequest request) {
        this.request = request;
    }

    @Override
    public final void onSent(Class transportErrorClass) {

    }

    @Override
    public final void onReject(Class transportErrorClass, boolean flag) {

        DeviceInfo.getLogger().warn("player statistics reguest - reject");
        synchronized (GameEventQueue.class) {
            GameEventQueue.queue.remove(request);
            GameEventQueue.processNext();
        }

    }

    @Override
    public final void onResponse(Response result, PlayerStats value) {

        // Any reply ends the request, so the next seat's request goes out.
        if (result.code == 1) {
            Place place = request.place;
            if (place != null) {
                place.playerInfo = value;
                BaseGameLogic.refresh(place);
            }

            if (GameEventQueue.currentListener != null) {
                GameListener2 l = GameEventQueue.currentListener;
            }

        }
        synchronized (GameEventQueue.class) {
            GameEventQueue.queue.remove(request);
            GameEventQueue.processNext();
        }
    }
}
