/*
 * Wraps a partial or full iBeacon identifier of 16, 18 or 20 bytes. The layout is a 16-byte
 * proximity UUID, optionally followed by a 2-byte major and then a 2-byte minor. Each part is
 * decoded big-endian when requested.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.UUID;

final class IBeaconIdPrefix extends ByteArrayId {
    public IBeaconIdPrefix(byte[] bytes) {
        super(bytes);
        boolean z = bytes.length == 16 || bytes.length == 18 || bytes.length == 20;
        Checks.checkArgument(z, "Prefix must be a UUID, a UUID and a major, or a UUID, a major, and a minor.");
    }

    public final UUID getProximityUuid() {
        ByteBuffer buffer = ByteBuffer.wrap(this.bytes);
        // ByteBuffer reads big-endian by default, so bytes 0 to 7 form the most significant half
        // of the UUID and bytes 8 to 15 the least.
        return new UUID(buffer.getLong(), buffer.getLong());
    }

    public final Short getMajor() {
        byte[] bytes = this.bytes;
        if (bytes.length >= 18) {
            // This is an absolute read at offset 16, so the buffer position does not matter. A
            // 16-byte prefix has no major and yields null.
            return Short.valueOf(ByteBuffer.wrap(bytes).getShort(16));
        }
        return null;
    }

    public final Short getMinor() {
        byte[] bytes = this.bytes;
        if (bytes.length == 20) {
            // Only the full 20-byte form has a minor, stored at offset 18.
            return Short.valueOf(ByteBuffer.wrap(bytes).getShort(18));
        }
        return null;
    }

    @Override
    public final String toString() {
        return "IBeaconIdPrefix{proximityUuid=" + getProximityUuid() + ", major=" + getMajor() + ", minor=" + getMinor() + "}";
    }
}
