/*
 * Parses a player's statistics from protobuf. Absent fields stay 0 and unknown fields are skipped,
 * so a message with only rating 1500 gives 0 wins, draws and losses.
 */
package app.config;

/** A player's results in a game kind: 1 rating, 2 wins, 3 draws, 4 losses. */
public final class PlayerStats {
    public int rating;
    public int wins;
    public int draws;
    public int losses;

    public void parse(byte[] data) throws ProtoException {
        ProtoReader r = ProtoReader.of(data);
        for (int t = r.readTag(); t != 0; t = r.readTag()) {
            switch (t >>> 3) {
                case 1: rating = r.readInt(); break;
                case 2: wins = r.readInt(); break;
                case 3: draws = r.readInt(); break;
                case 4: losses = r.readInt(); break;
                default: r.skip(t);
            }
        }
    }
}
