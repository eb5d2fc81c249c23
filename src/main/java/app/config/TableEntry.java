/*
 * Decodes a table user message into its name, userId and status.
 */
package app.config;

/**
 * A user at a table (a spectator coming or going, the one taking a seat) or a player's profile:
 * 1 name, 2 userId, 3 status.
 */
public final class TableEntry {
    public String name;
    public Long userId;
    public int status;

    /**
     * Fields absent from the data keep their old values; a fresh entry has a null userId and
     * status 0.
     */
    public void parse(byte[] data) throws ProtoException {
        ProtoReader r = ProtoReader.of(data);
        for (int t = r.readTag(); t != 0; t = r.readTag()) {
            switch (t >>> 3) {
                case 1: name = r.readString(); break;
                case 2: userId = new Long(r.readLong()); break;
                case 3: status = r.readInt(); break;
                default: r.skip(t);
            }
        }
    }
}
