/*
 * Decodes one saved board: each occurrence of field 1 appends one 64-bit layer in order, and the
 * other fields are single values.
 */
package app.config;

import java.util.Vector;

/**
 * A board of the saved game: 1 the four bit layers (repeated int64, layer 0 the colour bit,
 * layers 1..3 the piece kind), 2 notation, 3 notationDetail, 4..7 the selected and highlighted
 * cells fromX, fromY, toX, toY (-1 for none).
 */
public final class SavedPosition {
    public long[] layers;
    public String notation, notationDetail;
    public int fromX, fromY, toX, toY;

    public void parse(byte[] data) throws ProtoException {
        Vector found = new Vector();
        ProtoReader r = ProtoReader.of(data);
        for (int t = r.readTag(); t != 0; t = r.readTag()) {
            switch (t >>> 3) {
                // Boxed in a Long because the Vector holds objects; the array is built once the
                // count is known.
                case 1: found.addElement(new Long(r.readLong())); break;
                case 2: notation = r.readString(); break;
                case 3: notationDetail = r.readString(); break;
                // An absent coordinate keeps its current value, 0 on a new object, not -1.
                case 4: fromX = r.readInt(); break;
                case 5: fromY = r.readInt(); break;
                case 6: toX = r.readInt(); break;
                case 7: toY = r.readInt(); break;
                default: r.skip(t);
            }
        }
        // With no layer fields, layers is an empty array.
        layers = new long[found.size()];
        for (int i = 0; i < layers.length; i++) {
            layers[i] = ((Long) found.elementAt(i)).longValue();
        }
    }
}
