/*
 * Decodes a protobuf message held in one byte array with a single cursor that only moves forward;
 * every read advances it, and reading past the end raises ProtoException. Callers loop on readTag
 * until it returns 0, switch on the field number, read the value with the method that matches its
 * wire type, and pass anything else to skip.
 */
package app.config;

import java.nio.charset.StandardCharsets;

/**
 * Reads fields in the protobuf wire format. readTag gives 0 at the end of the message; the field
 * number is the tag shifted right by three, the low three bits are the wire type.
 */
public final class ProtoReader {
    private final byte[] data;
    private int pos;

    private ProtoReader(byte[] data) {
        this.data = data;
    }

    public static ProtoReader of(byte[] data) {
        return new ProtoReader(data);
    }

    public int readTag() throws ProtoException {
        // The end check comes first, so a message that ends right after a field ends the loop
        // instead of raising truncation.
        if (pos == data.length) {
            return 0;
        }
        int tag = readInt();
        // A tag whose field number is 0, such as a stray zero byte, is rejected.
        if ((tag >>> 3) == 0) {
            throw new ProtoException("Invalid tag " + tag);
        }
        return tag;
    }

    public int readInt() throws ProtoException {
        // Keeps the low 32 bits, so a negative int written in ten sign-extended bytes reads back
        // as the same value.
        return (int) readLong();
    }

    public long readLong() throws ProtoException {
        long value = 0;
        // Seven bits per byte, lowest group first; a set top bit means more bytes follow. Bytes
        // 0xAC 0x02 give 44 + (2 << 7) = 300. Ten bytes cover 64 bits, and a byte still flagged as
        // continuing after that is malformed.
        for (int shift = 0; shift < 70; shift += 7) {
            byte b = next();
            value |= (long) (b & 0x7F) << shift;
            // b is a signed byte, so b >= 0 means its top bit is clear, which marks the last byte.
            if (b >= 0) {
                return value;
            }
        }
        throw new ProtoException("Malformed varint");
    }

    public boolean readBool() throws ProtoException {
        return readLong() != 0;
    }

    public String readString() throws ProtoException {
        return new String(readBytes(), StandardCharsets.UTF_8);
    }

    /** A length-delimited field: raw bytes or an embedded message. */
    public byte[] readBytes() throws ProtoException {
        int length = readInt();
        // The length is compared with the bytes left rather than checking pos + length, which
        // could overflow for a huge length.
        if (length < 0 || length > data.length - pos) {
            throw new ProtoException("Truncated message");
        }
        byte[] value = new byte[length];
        System.arraycopy(data, pos, value, 0, length);
        pos += length;
        return value;
    }

    /** Skips the value of the field whose tag was just read, by its wire type. */
    public void skip(int tag) throws ProtoException {
        // Wire types 3 and 4 (groups), 6 and 7 fall to the default and fail.
        switch (tag & 7) {
            case 0:
                readLong();
                break;
            case 1:
                advance(8);
                break;
            case 2:
                readBytes();
                break;
            case 5:
                advance(4);
                break;
            default:
                throw new ProtoException("Unknown wire type " + (tag & 7));
        }
    }

    private void advance(int count) throws ProtoException {
        if (count > data.length - pos) {
            throw new ProtoException("Truncated message");
        }
        pos += count;
    }

    private byte next() throws ProtoException {
        if (pos == data.length) {
            throw new ProtoException("Truncated message");
        }
        return data[pos++];
    }
}
