/*
 * Message type with two optional fields, an int count and a long timestamp, each paired with a
 * presence bit so callers can tell a set value from the default. The shared default instance is
 * created and registered when the class loads. dynamicMethod is the one dispatch point that hands
 * out new instances, builders, that default and a lazily built parser.
 */
package unnamed;

public final class CounterMessage extends GeneratedMessage {
    @Override
    public final Object dynamicMethod(int i) {
        // The selector is shifted down by one before matching, and values with no case reach the
        // throw.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new CounterMessage();
            case 4:
                return new CounterMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser messageParser = parser;
                // Double-checked locking: the volatile field is read once without the lock and
                // again inside it, so concurrent callers create at most one parser.
                if (messageParser == null) {
                    synchronized (CounterMessage.class) {
                        messageParser = parser;
                        if (messageParser == null) {
                            messageParser = new ProtoParser(DEFAULT_INSTANCE);
                            parser = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                throw null;
        }
    }

    public static CounterMessageBuilder newBuilder() {
        return (CounterMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public CounterMessage() {
    }

    public final int getCount() {
        return this.count;
    }

    public final boolean hasCount() {
        // Bit 1 marks count and bit 2 marks timestamp; after only setTimestamp, presenceBits is 2
        // and hasCount is false.
        return (this.presenceBits & 1) != 0;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final boolean hasTimestamp() {
        return (this.presenceBits & 2) != 0;
    }

    public final void setCount(int value) {
        this.presenceBits |= 1;
        this.count = value;
    }

    public final void setTimestamp(long value) {
        this.presenceBits |= 2;
        this.timestamp = value;
    }

    static {
        final CounterMessage messageLite = new CounterMessage();
        DEFAULT_INSTANCE = messageLite;
        GeneratedMessage.registerDefaultInstance(CounterMessage.class, messageLite);
    }

    private int presenceBits;
    private int count;
    private long timestamp;
    private static final CounterMessage DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
}
