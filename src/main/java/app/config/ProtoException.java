/*
 * A subtype of IOException, so protobuf parse failures pass through the same throws clauses as
 * read errors; missingRequiredField builds the one fixed message.
 */
package app.config;

import java.io.IOException;

/**
 * A message that does not follow the protobuf wire format, or that lacks a field its reader
 * requires.
 */
public final class ProtoException extends IOException {

    public ProtoException(String message) {
        super(message);
    }

    public static ProtoException missingRequiredField() {
        return new ProtoException("Message missing required fields");
    }
}
