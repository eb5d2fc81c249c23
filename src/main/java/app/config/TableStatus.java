/*
 * Walks the fields only, skipping each one; malformed data still throws ProtoException.
 */
package app.config;

/**
 * Field 17 of the saved game. No reader uses its content, so parse only checks the wire format.
 */
public final class TableStatus {

    public void parse(byte[] data) throws ProtoException {
        ProtoReader r = ProtoReader.of(data);
        for (int t = r.readTag(); t != 0; t = r.readTag()) {
            r.skip(t);
        }
    }
}
