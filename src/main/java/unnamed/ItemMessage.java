/*
 * Generated-style message with an id and a label, registered once as a shared default instance.
 * dynamicMethod answers requests by code: 7 yields the lazily built parser, 6 the default
 * instance, 5 a builder, 4 a new empty message, 3 the schema info and 1 the byte 1. Any other code
 * throws a NullPointerException.
 */
package unnamed;

public final class ItemMessage extends GeneratedMessage
{
    private static final ItemMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0_;
    private long id_;
    private String label_;

    static {
        DEFAULT_INSTANCE = new ItemMessage();
        GeneratedMessage.registerDefaultInstance(ItemMessage.class, ItemMessage.DEFAULT_INSTANCE);
    }

    public ItemMessage() {
        // The label starts empty rather than null, so getLabel on a fresh message returns "".
        this.label_ = "";
    }

    public static ItemMessage getDefaultInstance() {
        return ItemMessage.DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(final int n) {
        switch (n - 1) {
            default: {
                throw null;
            }
            case 6: {
                MessageParser protoParser;
                // Double-checked locking: the volatile PARSER lets readers skip the lock once it
                // is set, and the second check inside stops two threads from each building one.
                if ((protoParser = ItemMessage.PARSER) == null) {
                    synchronized (ItemMessage.class) {
                        if ((protoParser = ItemMessage.PARSER) == null) {
                            protoParser = new ProtoParser(ItemMessage.DEFAULT_INSTANCE);
                            ItemMessage.PARSER = protoParser;
                        }
                    }
                }
                return protoParser;
            }
            case 5: {
                return ItemMessage.DEFAULT_INSTANCE;
            }
            case 4: {
                return new MessageBuilder(ItemMessage.DEFAULT_INSTANCE);
            }
            case 3: {
                return new ItemMessage();
            }
            case 2: {
                final Object[] array = {
                        "", "", ""
                };
                return new RawMessageInfo(ItemMessage.DEFAULT_INSTANCE, "", array);
            }
            case 0: {
                return (byte) 1;
            }
        }
    }

    public final String getLabel() {
        return label_;
    }

    public final long getId() {
        return id_;
    }
}
