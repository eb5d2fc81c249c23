/*
 * Parses one seat of the saved game; data is kept as raw bytes to be parsed later as a
 * PlayerMessage.
 */
package app.config;

/**
 * A seat of the saved game: 1 data (a PlayerMessage), 2 playerId, 3 timeLeft (ms).
 */
public final class PlayerInfo {
    public byte[] data;
    public int playerId;
    public Long timeLeft;

    /** data and playerId are required: loadGameState parses and reads them. */
    public void parse(byte[] bytes) throws ProtoException {
        // playerId is an int whose default 0 is a valid value, so a flag records whether field 2
        // was present.
        boolean hasId = false;
        ProtoReader r = ProtoReader.of(bytes);
        for (int t = r.readTag(); t != 0; t = r.readTag()) {
            switch (t >>> 3) {
                case 1: data = r.readBytes(); break;
                case 2: playerId = r.readInt(); hasId = true; break;
                // timeLeft stays null when the field is absent.
                case 3: timeLeft = new Long(r.readLong()); break;
                default: r.skip(t);
            }
        }
        if (data == null || !hasId) {
            throw ProtoException.missingRequiredField();
        }
    }
}
