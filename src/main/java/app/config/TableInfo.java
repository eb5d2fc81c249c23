/*
 * Holds one table's description from the server's list, plus what an open table learns later.
 */
package app.config;

import java.util.Hashtable;

/**
 * A table of the server's list: 1 id, 2 name, 3 kind (1 a tournament table), 4 startDelay (ms).
 * An open table (BaseGameLogic.tableInfo) also keeps what its events tell: its settings (info),
 * seats, owner, stake and the like.
 */
public final class TableInfo {
    public long id;
    public String name;
    public int kind;
    public Long startDelay;
    /** The table's settings (GameParams.settings, read through GameSettings). */
    public Hashtable info = new Hashtable();
    /**
     * Starts as an empty array rather than null.
     */
    public SeatInfo[] seats = new SeatInfo[0];
    public int type;
    public Integer gameType;
    public int tableNumber;
    public String ownerName = "";
    public Long ownerId;
    public Boolean quorumReady;
    public Long stake;
    public int maxLevel;

    /**
     * Reads only fields 1 to 4. Every other field is skipped, leaving seats, owner and the rest
     * untouched, and a missing startDelay stays null.
     */
    public void parse(byte[] data) throws ProtoException {
        ProtoReader r = ProtoReader.of(data);
        for (int t = r.readTag(); t != 0; t = r.readTag()) {
            switch (t >>> 3) {
                case 1: id = r.readLong(); break;
                case 2: name = r.readString(); break;
                case 3: kind = r.readInt(); break;
                case 4: startDelay = new Long(r.readLong()); break;
                default: r.skip(t);
            }
        }
    }
}
