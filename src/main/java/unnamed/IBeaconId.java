/*
 * Holds an exact 20-byte iBeacon identifier by wrapping it in an IBeaconIdPrefix, which decodes
 * the UUID, major and minor. Equality and hashing go through that wrapped prefix.
 */
package unnamed;

import java.util.Arrays;

public final class IBeaconId {
    private final IBeaconIdPrefix id;

    public IBeaconId(byte[] bytes) {
        // The 16- and 18-byte forms that IBeaconIdPrefix accepts are rejected here, so getMajor
        // and getMinor in toString do not return null.
        Checks.checkArgument(bytes.length == 20, "iBeacon ID must be a UUID, a major, and a minor (20 total bytes).");
        this.id = new IBeaconIdPrefix(bytes);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.id});
    }

    @Override
    public final String toString() {
        IBeaconIdPrefix iBeaconIdPrefix = this.id;
        // Major and minor are read as signed shorts, so the bytes 0xFF 0xFF print as -1.
        return "IBeaconId{proximityUuid=" + iBeaconIdPrefix.getProximityUuid() + ", major=" + iBeaconIdPrefix.getMajor().shortValue() + ", minor=" + iBeaconIdPrefix.getMinor().shortValue() + "}";
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IBeaconId)) {
            return false;
        }
        IBeaconId that = (IBeaconId) o;
        return Equality.equal(this.id, that.id);
    }
}
