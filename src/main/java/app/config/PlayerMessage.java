/*
 * Parses one player of the saved game from protobuf into boxed fields, so an absent field shows as
 * null.
 */
package app.config;

/**
 * A player of the saved game: 1 color (0 white, 1 black), 2 wantsToQuit, 3 drawRequests.
 */
public final class PlayerMessage {
    public Integer color;
    public Boolean wantsToQuit;
    public Integer drawRequests;

    /** Fields 1 and 2 are required: loadGameState unboxes them. */
    public void parse(byte[] data) throws ProtoException {
        ProtoReader r = ProtoReader.of(data);
        for (int t = r.readTag(); t != 0; t = r.readTag()) {
            switch (t >>> 3) {
                case 1: color = new Integer(r.readInt()); break;
                case 2: wantsToQuit = new Boolean(r.readBool()); break;
                // drawRequests is optional and stays null when absent.
                case 3: drawRequests = new Integer(r.readInt()); break;
                default: r.skip(t);
            }
        }
        // A missing color or wantsToQuit fails the whole parse instead of leaving a null for
        // callers to unbox.
        if (color == null || wantsToQuit == null) {
            throw ProtoException.missingRequiredField();
        }
    }
}
