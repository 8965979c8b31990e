// Stand-in for a renamed protobuf-lite internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * A parsed message that lacks required fields.
 */
public final class InvalidProtocolBuffer extends RuntimeException {
    public InvalidProtocolBuffer() {
        super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
    }

    public final InvalidProtocolBuffer2 toException() {
        return new InvalidProtocolBuffer2(getMessage());
    }

    public final InvalidProtocolBuffer2 asInvalidProtocolBuffer2() {
        return toException();
    }
}
