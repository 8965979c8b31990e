/*
 * Message type with four optional fields, a string label, two booleans and an int count, each
 * tracked by a presence bit; label is the only one with a setter here. The default instance is
 * registered at class load, and dynamicMethod hands out instances, builders, that default and a
 * lazily created parser.
 */
package unnamed;

public final class ProtoStringMessage extends GeneratedMessage {
    @Override
    public final Object dynamicMethod(int i) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new ProtoStringMessage();
            case 4:
                return new ProtoStringMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The parser is built at most once under the class lock, and the volatile field
                // lets later callers skip locking once it is set.
                MessageParser messageParser = this.parserCache;
                if (messageParser == null) {
                    synchronized (ProtoStringMessage.class) {
                        messageParser = this.parserCache;
                        if (messageParser == null) {
                            messageParser = new ProtoParser(ProtoStringMessage.DEFAULT_INSTANCE);
                            this.parserCache = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                throw null;
        }
    }

    public final int getCount() {
        return this.count;
    }

    public final boolean getEnabledFlag() {
        return this.enabledFlag;
    }

    public final String getLabel() {
        return this.label;
    }

    public final void setLabel(String value) {
        // Rejects null values
        value.getClass();
        this.presenceBits |= 1;
        this.label = value;
    }

    public final boolean getActive() {
        return this.active;
    }

    public final boolean hasActive() {
        // The bits are 1 label, 2 active, 4 enabledFlag and 8 count; a message with only a label
        // set has presenceBits 1, so hasActive, hasEnabledFlag and hasCount are false.
        return (this.presenceBits & 2) != 0;
    }

    public final boolean hasCount() {
        return (this.presenceBits & 8) != 0;
    }

    public final boolean hasEnabledFlag() {
        return (this.presenceBits & 4) != 0;
    }

    public ProtoStringMessage() {
        // label starts non-null, so getLabel on a fresh or default instance does not return null.
        this.label = "";
    }

    static {
        final ProtoStringMessage messageLite = new ProtoStringMessage();
        DEFAULT_INSTANCE = messageLite;
        GeneratedMessage.registerDefaultInstance(ProtoStringMessage.class, messageLite);
    }

    private int presenceBits;
    private String label;
    private boolean active;
    private boolean enabledFlag;
    private int count;
    private static final ProtoStringMessage DEFAULT_INSTANCE;
    private static volatile MessageParser parserCache;
}
