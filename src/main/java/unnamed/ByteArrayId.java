/*
 * Base for identifiers that wrap a byte array. It gives them value equality, a hash taken from the
 * array contents, and lowercase hex text. Subclasses pass their bytes to the constructor and read
 * the bytes field directly.
 */
package unnamed;

import java.util.Arrays;

abstract class ByteArrayId {
    private static final char[] HEX_DIGITS;
    final byte[] bytes;

    static {
        HEX_DIGITS = "0123456789abcdef".toCharArray();
    }

    /**
     * The array is stored as given, not copied, so later changes by the caller show up in equals,
     * hashCode and toString.
     */
    protected ByteArrayId(byte[] bytes) {
        this.bytes = bytes;
    }

    static String toHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            int octet = bytes[i];
            // Each byte becomes two digits, high nibble first. Masking with 15 drops the
            // sign-extended bits, so the byte -1 yields "ff".
            hex.append(HEX_DIGITS[(octet >> 4) & 15]).append(HEX_DIGITS[octet & 15]);
        }
        return hex.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The cast below is reached only when o's class is this object's class or a superclass of
        // it.
        if (!o.getClass().isAssignableFrom(getClass())) {
            return false;
        }
        return Arrays.equals(this.bytes, ((ByteArrayId) o).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.bytes);
    }

    @Override
    public String toString() {
        return toHex(this.bytes);
    }

    final String toHexString() {
        return toHex(this.bytes);
    }
}
