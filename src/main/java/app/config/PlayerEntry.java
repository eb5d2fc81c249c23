/*
 * Parses one player of a party from protobuf. id is boxed so that an absent field stays null,
 * profile is decoded as a nested TableEntry, and unknown fields are skipped.
 */
package app.config;

/**
 * A player of a party: 1 id (the place number, which is also the player id of the saved game),
 * 2 profile.
 */
public final class PlayerEntry {
    public Integer id;
    public TableEntry profile;

    public void parse(byte[] data) throws ProtoException {
        ProtoReader r = ProtoReader.of(data);
        for (int t = r.readTag(); t != 0; t = r.readTag()) {
            switch (t >>> 3) {
                case 1: id = new Integer(r.readInt()); break;
                case 2: profile = new TableEntry(); profile.parse(r.readBytes()); break;
                default: r.skip(t);
            }
        }
    }
}
