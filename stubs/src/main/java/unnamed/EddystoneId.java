// Stand-in for the Play-services nearby Eddystone id: its bytes.
package unnamed;

final class EddystoneId extends ByteArrayId {
    EddystoneId(byte[] bytes) {
        super(bytes);
    }
}
