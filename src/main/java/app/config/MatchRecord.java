/*
 * Decodes a protobuf-encoded match score. Repeated score fields are collected in order, then
 * turned into arrays once the required fields are checked.
 */
package app.config;

import java.util.Vector;

/**
 * The match score kept with the saved game: 1 firstPlayerId, 2 secondPlayerId, 3 firstScores and
 * 4 secondScores (repeated, the running score after each game in half points), 5 winningScore
 * (points), 6 gameNumber.
 */
public final class MatchRecord {
    public Integer firstPlayerId, secondPlayerId, winningScore;
    public int gameNumber;
    public int[] firstScores, secondScores;

    /** The player ids and the winning score are required: onGameOver unboxes them. */
    public void parse(byte[] data) throws ProtoException {
        Vector first = new Vector();
        Vector second = new Vector();
        ProtoReader r = ProtoReader.of(data);
        for (int t = r.readTag(); t != 0; t = r.readTag()) {
            // A protobuf tag is field number << 3 | wire type, so >>> 3 leaves the field number;
            // readTag returning 0 ends the data.
            switch (t >>> 3) {
                case 1: firstPlayerId = new Integer(r.readInt()); break;
                case 2: secondPlayerId = new Integer(r.readInt()); break;
                case 3: first.addElement(new Integer(r.readInt())); break;
                case 4: second.addElement(new Integer(r.readInt())); break;
                case 5: winningScore = new Integer(r.readInt()); break;
                case 6: gameNumber = r.readInt(); break;
                // Unknown fields are skipped by their full tag, so newer data still parses.
                default: r.skip(t);
            }
        }
        // Checked after the loop, so the required fields may come in any order. A missing one
        // throws before the arrays are set.
        if (firstPlayerId == null || secondPlayerId == null || winningScore == null) {
            throw ProtoException.missingRequiredField();
        }
        firstScores = toInts(first);
        secondScores = toInts(second);
    }

    /**
     * Keeps the Vector's order: scores come out in the order read.
     */
    static int[] toInts(Vector values) {
        int[] a = new int[values.size()];
        for (int i = 0; i < a.length; i++) {
            a[i] = ((Integer) values.elementAt(i)).intValue();
        }
        return a;
    }
}
