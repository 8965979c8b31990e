// Stand-in for a renamed protobuf-lite internal that the decompiled copies name; only the members they call.
package unnamed;

public class InvalidProtocolException extends InvalidProtocolBuffer2 {
    public InvalidProtocolException(String message) {
        super(message);
    }

    public static InvalidProtocolException invalidWireType() {
        return new InvalidProtocolException("Protocol message tag had invalid wire type.");
    }
}
