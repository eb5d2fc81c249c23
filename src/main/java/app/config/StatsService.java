/*
 * Sends stats requests through the shared service base and gives each reply to the handler that
 * asked.
 */
package app.config;

/**
 * Service 14: a player's stats. Request 1 {1 user id, 2 game id, 3 game kind}; reply 1 {1 code,
 * 2 message, 3 PlayerStats}. One request waits at a time: GameEventQueue sends them in turn.
 */
public final class StatsService extends ServiceBase {
    /**
     * Created at class load; it stays inactive until a login, unless a login has already happened.
     */
    private static final StatsService instance = new StatsService();

    private StatsService() {
        super(14, false);
    }

    public static void requestStats(StatsHandler handler, long userId, int gameId, int gameType) {
        // Without replace, a second request while one waits is refused through the handler's
        // onReject, and nothing is sent.
        if (instance.request(StatsHandler.class, handler, false)) {
            ProtoWriter w = ProtoWriter.create();
            w.writeLong(1, userId);
            w.writeInt(2, gameId);
            w.writeInt(3, gameType);
            instance.client.send(1, w.toByteArray());
        }
    }

    @Override
    protected Transport createTransport() {
        return new Transport(Environment.current()) {
            @Override
            protected void onMessage(int messageId, byte[] data) throws ProtoException {
                Response response = new Response();
                PlayerStats stats = new PlayerStats();
                stats.parse(readReply(data, response));
                // Null when the request was refused because the service went inactive; the reply
                // is then dropped.
                StatsHandler handler = (StatsHandler) find(StatsHandler.class);
                if (handler != null) {
                    handler.onResponse(response, stats);
                }
            }
        };
    }
}
