/*
 * Parses one ply from protobuf into boxed fields, so the optional fields 5 to 8 are null when
 * absent, and unknown fields are skipped.
 */
package app.config;

/**
 * One chess ply on the wire (MidletGameLogic.sendMove writes it): 1 type, 2 from, 3 to,
 * 4 capture, 5 turning, 6 pawn, 7 piece, 8 turningPoint. Squares are 0..63 with a1 = 0.
 */
public final class PlyMessage {
    /**
     * The fields are boxed so that an absent field can be told apart from a zero value.
     */
    public Integer type, from, to, pawn, piece, turningPoint;
    public Boolean capture, turning;

    /** Fields 1 to 4 are required: every ply has them and readPly unboxes them. */
    public void parse(byte[] data) throws ProtoException {
        ProtoReader r = ProtoReader.of(data);
        for (int t = r.readTag(); t != 0; t = r.readTag()) {
            switch (t >>> 3) {
                case 1: type = new Integer(r.readInt()); break;
                case 2: from = new Integer(r.readInt()); break;
                case 3: to = new Integer(r.readInt()); break;
                case 4: capture = new Boolean(r.readBool()); break;
                case 5: turning = new Boolean(r.readBool()); break;
                case 6: pawn = new Integer(r.readInt()); break;
                case 7: piece = new Integer(r.readInt()); break;
                case 8: turningPoint = new Integer(r.readInt()); break;
                default: r.skip(t);
            }
        }
        // A ply without type, from, to or capture fails with missingRequiredField instead of
        // yielding nulls that would break unboxing later.
        if (type == null || from == null || to == null || capture == null) {
            throw ProtoException.missingRequiredField();
        }
    }
}
