/*
 * Builds a protobuf message into a growing byte buffer; each write method appends one whole field,
 * tag first, and toByteArray returns everything written so far.
 */
package app.config;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Writes fields in the protobuf wire format. Integers are plain varints, so a negative int is
 * written sign-extended in ten bytes, as protobuf does for int32.
 */
public final class ProtoWriter {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public static ProtoWriter create() {
        return new ProtoWriter();
    }

    public void writeInt(int field, int value) {
        writeLong(field, value);
    }

    public void writeLong(int field, long value) {
        // The tag is the field number shifted left by three, with wire type 0 in the low bits.
        writeVarint(field << 3);
        writeVarint(value);
    }

    public void writeBool(int field, boolean value) {
        writeLong(field, value ? 1 : 0);
    }

    public void writeString(int field, String value) {
        writeBytes(field, value.getBytes(StandardCharsets.UTF_8));
    }

    /** Length-delimited field: raw bytes or an embedded message. */
    public void writeBytes(int field, byte[] value) {
        // Wire type 2, then the length as a varint, then the bytes: field 2 holding "ab" becomes
        // 0x12 0x02 'a' 'b'.
        writeVarint((field << 3) | 2);
        writeVarint(value.length);
        out.write(value, 0, value.length);
    }

    public byte[] toByteArray() {
        return out.toByteArray();
    }

    private void writeVarint(long value) {
        // The unsigned shift lets a negative value finish after ten bytes; 300 is written as 0xAC
        // 0x02.
        while ((value & ~0x7FL) != 0) {
            out.write((int) (value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write((int) value);
    }
}
