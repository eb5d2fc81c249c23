package unnamed;

import java.util.Arrays;

public final class EddystoneUid {
    private final EddystoneId uid;

    public EddystoneUid(byte[] bytes) {
        // Only exactly 16 bytes are accepted here, unlike the prefix class which also takes 18 or
        // 20.
        Checks.checkArgument(bytes.length == 16, "Bytes must be a namespace plus instance (16 bytes).");
        this.uid = new EddystoneId(bytes);
    }

    @Override
    public final int hashCode() {
        // The hash comes from the wrapped id, so it stays consistent with equals.
        return Arrays.hashCode(new Object[]{this.uid});
    }

    @Override
    public final String toString() {
        return "EddystoneUid{id=" + ByteArrayId.toHex(this.uid.bytes) + "}";
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EddystoneUid)) {
            return false;
        }
        EddystoneUid that = (EddystoneUid) o;
        return Equality.equal(this.uid, that.uid);
    }
}
