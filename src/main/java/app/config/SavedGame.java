/*
 * Decodes the saved party message: state and match bytes are kept undecoded, while each player
 * entry is decoded at once into a PlayerInfo.
 */
package app.config;

import java.util.Vector;

/**
 * The party the server starts or a spectator joins: 1 state (a GameStateMessage), 2 matchData (a
 * MatchRecord, absent outside a match), 3 players, one PlayerInfo a seat.
 */
public final class SavedGame {
    public byte[] state;
    public byte[] matchData;
    public PlayerInfo[] players;

    public void parse(byte[] data) throws ProtoException {
        Vector found = new Vector();
        ProtoReader r = ProtoReader.of(data);
        // Field 3 repeats; players keep the order the server sent them in.
        for (int t = r.readTag(); t != 0; t = r.readTag()) {
            switch (t >>> 3) {
                case 1: state = r.readBytes(); break;
                case 2: matchData = r.readBytes(); break;
                case 3:
                    PlayerInfo p = new PlayerInfo();
                    p.parse(r.readBytes());
                    found.addElement(p);
                    break;
                default: r.skip(t);
            }
        }
        // With no player field the array is empty, not null; absent state or matchData fields
        // leave those members unchanged.
        players = new PlayerInfo[found.size()];
        found.copyInto(players);
    }
}
