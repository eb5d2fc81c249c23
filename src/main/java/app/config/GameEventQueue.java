/*
 * Runs statistics requests one at a time. enqueue adds a request and starts it if the queue is
 * idle. processNext sends the head, which stays queued until its callback removes it and calls
 * processNext again.
 */
package app.config;

public final class GameEventQueue {

    static GameListener2 currentListener = null;
    static ObjectList queue = new ObjectList();
    private static boolean busy = false;

    static void processNext() {

        if (queue.size() > 0) {
            busy = true;
            QueuedRequest request = (QueuedRequest) queue.first();
            StatsService.requestStats(new StatsCallback(request), request.time, AppConfig.MAX_PLAYERS2, request.kind);
        } else {
            busy = false;
        }
    }

    public synchronized static void enqueue(Place toPlace, long l, int i) {

        QueuedRequest queuedRequest = new QueuedRequest(toPlace, l, i);
        queue.add(queuedRequest);
        if (!busy) {
            processNext();
        }

    }
}
