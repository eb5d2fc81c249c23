/*
 * Decodes one seat's result message into its result, name and reason strings. The repeated score
 * fields are gathered in order and turned into an int array by MatchRecord.toInts.
 */
package app.config;

import java.util.Vector;

/**
 * One seat's result of a game: 1 result ("win", "loose" or "draw"), 2 name, 3 reason ("ordinary",
 * "giveup" or "timeout"), 4 scores (repeated, the running match score in half points).
 */
public final class GameResultEntry {
    /**
     * Strings that the message lacks stay null.
     */
    public String result, name, reason;
    public int[] scores;

    public void parse(byte[] data) throws ProtoException {
        Vector found = new Vector();
        ProtoReader r = ProtoReader.of(data);
        for (int t = r.readTag(); t != 0; t = r.readTag()) {
            switch (t >>> 3) {
                case 1: result = r.readString(); break;
                case 2: name = r.readString(); break;
                case 3: reason = r.readString(); break;
                // Each score field is boxed and kept in arrival order.
                case 4: found.addElement(new Integer(r.readInt())); break;
                default: r.skip(t);
            }
        }
        scores = MatchRecord.toInts(found);
    }
}
