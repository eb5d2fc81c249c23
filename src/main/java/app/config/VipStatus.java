/*
 * Decodes a VIP status message into its level and end time.
 */
package app.config;

/** A player's VIP status: 1 level (0 none), 2 end of the VIP time in ms since 1970 (0 none). */
public final class VipStatus {
    public int level;
    public long until;

    /**
     * Absent fields keep their values; a fresh status reads as level 0 and until 0, which means no
     * VIP.
     */
    public void parse(byte[] data) throws ProtoException {
        ProtoReader r = ProtoReader.of(data);
        for (int t = r.readTag(); t != 0; t = r.readTag()) {
            switch (t >>> 3) {
                case 1: level = r.readInt(); break;
                case 2: until = r.readLong(); break;
                default: r.skip(t);
            }
        }
    }
}
