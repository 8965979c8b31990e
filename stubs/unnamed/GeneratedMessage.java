// Stand-in for a renamed protobuf-lite internal that the decompiled copies name; only the members they call.
package unnamed;

import java.io.ByteArrayInputStream;

public abstract class GeneratedMessage extends MessageDefaults {
    /**
     * Some copies answer the numbered operations under this name instead.
     */
    @Override
    public Object dynamicMethod(int method) {
        return dispatchOperation(method);
    }

    public Object dispatchOperation(int method) {
        throw new UnsupportedOperationException();
    }

    public static GeneratedMessage parseBytes(GeneratedMessage defaultInstance, byte[] data, GlobalRegistry registry) throws InvalidProtocolBuffer2 {
        MessageParser parser = (MessageParser) defaultInstance.dynamicMethod(7);
        GeneratedMessage message = (GeneratedMessage) parser.parseFrom(new ByteArrayInputStream(data), registry);
        checkInitialized(message);
        return message;
    }

    public static void checkInitialized(GeneratedMessage message) throws InvalidProtocolBuffer2 {
        if (message != null && !ProtoMessage.isInitialized(message, true)) {
            throw new InvalidProtocolBuffer().asInvalidProtocolBuffer2();
        }
    }
}
