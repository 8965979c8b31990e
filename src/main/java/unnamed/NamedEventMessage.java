/*
 * Generated message holding a name, a timestamp and a presence bit field. The static block builds
 * one shared default instance and registers it with GeneratedMessage when the class loads, and
 * dynamicMethod serves per-operation objects from that default.
 */
package unnamed;

public final class NamedEventMessage
        extends
        GeneratedMessage {
    public NamedEventMessage() {
    }

    private static final NamedEventMessage defaultInstance;
    private static volatile MessageParser parser;
    private int bitField0;
    private String name;
    private long timestamp;

    static {
        NamedEventMessage eventMessage = new NamedEventMessage();
        defaultInstance = eventMessage;
        GeneratedMessage.registerDefaultInstance(NamedEventMessage.class, eventMessage);
    }

    {
        // Runs for every instance, including the default one built in the static block.
        name = "";
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // The switch value is shifted by one, so methodToInvoke 1 and 3 to 7 hit the cases. The
        // value 2, and any value outside these, reaches throw null, which raises
        // NullPointerException.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(defaultInstance, "", new Object[]{"", "", ""});
            case 3:
                return new NamedEventMessage();
            case 4:
                return new GeneratedMessageFactory(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                // Double-checked locking on the volatile field builds the parser at most once,
                // even under concurrent calls.
                MessageParser eventMessageProtoParser = parser;
                if (eventMessageProtoParser == null) {
                    synchronized (NamedEventMessage.class) {
                        eventMessageProtoParser = parser;
                        if (eventMessageProtoParser == null) {
                            eventMessageProtoParser =
                                    new ProtoParser(defaultInstance);
                            parser = eventMessageProtoParser;
                        }
                    }
                }
                return eventMessageProtoParser;
        }
        throw null;
    }
}
