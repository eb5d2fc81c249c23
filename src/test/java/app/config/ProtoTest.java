/*
 * Writes fields with ProtoWriter and parses them back through SavedPosition, PlyMessage and
 * PlayerMessage. The tests check that signed and 64-bit values round-trip, that fields of unknown
 * number are skipped for each wire type, and that missing required fields or malformed bytes end
 * in ProtoException.
 */
package app.config;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;

import org.junit.Test;

public class ProtoTest {

    @Test
    public void negativeAndLongValuesRoundTrip() throws Exception {
        ProtoWriter w = ProtoWriter.create();
        // The values cover what a varint must carry: a value near Long.MIN_VALUE, -1 with all bits
        // set, a bit above 32, and zero. All four go under field 1 and must come back as the
        // layers array in the same order.
        long[] layers = {Long.MIN_VALUE + 1, -1L, 1L << 40, 0L};
        for (long layer : layers) {
            w.writeLong(1, layer);
        }
        w.writeInt(4, -1);
        w.writeInt(5, Integer.MIN_VALUE);
        w.writeString(2, "e7 X d8Q+");
        SavedPosition p = new SavedPosition();
        p.parse(w.toByteArray());
        assertArrayEquals(layers, p.layers);
        assertEquals(-1, p.fromX);
        assertEquals(Integer.MIN_VALUE, p.fromY);
        assertEquals("e7 X d8Q+", p.notation);
        // a negative int32 is a sign-extended ten-byte varint after its one-byte tag
        ProtoWriter one = ProtoWriter.create();
        one.writeInt(1, -2);
        // -2 widened to 64 bits keeps every payload bit; at seven bits per byte that rounds up to
        // ten bytes, plus one tag byte makes 11.
        assertEquals(11, one.toByteArray().length);
    }

    @Test
    public void unknownFieldsOfEveryWireTypeAreSkipped() throws Exception {
        ProtoWriter w = ProtoWriter.create();
        w.writeInt(1, 3);
        w.writeLong(20, -5);
        w.writeBytes(21, new byte[] {1, 2, 3});
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(w.toByteArray());
        // Field 9 with wire type 1 is a tag byte plus eight fixed bytes, and field 10 with wire
        // type 5 is a tag byte plus four. The parser must step over exactly that many bytes, or
        // fields 2 to 7 that follow would be read from the wrong offset.
        out.write(new byte[] {9 << 3 | 1, 1, 2, 3, 4, 5, 6, 7, 8, 10 << 3 | 5, 1, 2, 3, 4});
        ProtoWriter rest = ProtoWriter.create();
        rest.writeInt(2, 12);
        rest.writeInt(3, 28);
        rest.writeBool(4, true);
        rest.writeInt(7, 1);
        out.write(rest.toByteArray());
        PlyMessage ply = new PlyMessage();
        ply.parse(out.toByteArray());
        assertEquals(new Integer(3), ply.type);
        assertEquals(new Integer(12), ply.from);
        assertEquals(new Integer(28), ply.to);
        assertEquals(Boolean.TRUE, ply.capture);
        assertEquals(new Integer(1), ply.piece);
    }

    @Test
    public void missingRequiredFieldsAndBrokenDataAreRefused() {
        ProtoWriter noCapture = ProtoWriter.create();
        noCapture.writeInt(1, 0);
        noCapture.writeInt(2, 12);
        noCapture.writeInt(3, 28);
        byte[] full = noCapture.toByteArray();
        // Field 4 is the capture flag, read into ply.capture in the test above. The second case
        // claims 5 bytes with only 1 left, 0x80 has its continuation bit set with nothing after
        // it, and wire type 3 starts a group.
        byte[][] broken = {
                full,                                     // field 4 missing
                {9 << 3 | 2, 5, 1},                       // length past the end
                {8, (byte) 0x80},                         // varint cut off
                {9 << 3 | 3, 0},                          // group wire type
        };
        for (byte[] data : broken) {
            try {
                new PlyMessage().parse(data);
                fail("accepted " + data.length + " bytes");
            } catch (ProtoException expected) {
            }
        }
        try {
            // An empty message has no colour field, so PlayerMessage must refuse it rather than
            // fill in a default.
            new PlayerMessage().parse(new byte[0]);
            fail("player without colour accepted");
        } catch (ProtoException expected) {
        }
    }
}
