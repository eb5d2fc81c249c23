/*
 * Holds one game or lobby message. The type field selects the kind of message, and the many public
 * fields carry whatever payload that kind uses. toString gives a readable name for types -8 to -1
 * and otherwise falls back to the raw number, adding the place number when one is set.
 */
package app.config;

public final class GameEvent {

    public int type;
    public Integer placeNumber;
    public SavedGame savedGame;
    public int limit;
    public Long stake;
    public boolean isReady;
    public Integer seatIndex;
    public Integer level;
    public Integer maxLevel;
    public Long gameId;
    public boolean isSpectator;
    public byte[] cards;
    public Integer rank;
    public String message;
    public Long balance;
    public Long version;
    public String tableName;
    public PlayerEntry player;
    public String name;
    public PlayerEntry[] players;
    public Long timeout;
    public TableEntry table;
    public LobbyInfo lobby;
    public GameResultEntry[] seatList;
    public GameParams deck;
    public TableInfo[] tables;
    public CashInfo info;
    public Boolean flag;

    @Override
    public final String toString() {
        StringBuffer buffer = new StringBuffer("GameEvent: ");
        String tag = null;
        // Only types -8 through -1 have a name. Zero, positive types and anything else leave tag
        // null and are printed as a number below.
        switch (type) {
            case -8:
                tag = "COME_UP_SPECTATOR_RESPONSE";
                break;
            case -7:
                tag = "PLAYED_GAME_LIST_RESPONSE";
                break;
            case -6:
                tag = "SPECTATOR_READY_RESPONSE";
                break;
            case -5:
                tag = "CREATE_TABLE_RESPONSE";
                break;
            case -4:
                tag = "TABLES_LIST_RESPONSE";
                break;
            case -3:
                tag = "LEAVE_SPECTATOR_RESPONSE";
                break;
            case -2:
                tag = "STANDUP_SPECTATOR_RESPONSE";
                break;
            case -1:
                tag = "SITDOWN_SPECTATOR_RESPONSE";
                break;
        }

        if (tag == null) {
            tag = "Event type: " + type;
        }

        // For example, type 5 with placeNumber 2 gives "GameEvent: Event type: 5  PlaceNumber =
        // 2".
        tag = buffer.append(tag).toString();
        if (placeNumber != null)
            tag = tag + "  PlaceNumber = " + placeNumber;
        return tag;
    }
}
