/*
 * Protobuf parse error raised when a field tag carries a wire type that is not valid.
 */
package app.concurrent;

import com.google.protobuf.InvalidProtocolBufferException;

public final class InvalidWireTypeException extends InvalidProtocolBufferException {

    public InvalidWireTypeException() {
        super("Protocol message tag had invalid wire type.");
    }
}
