// Stand-in for a renamed protobuf-lite internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * One element of ItemListMessage's repeated items field.
 */
public final class ListItem extends GeneratedMessage {
    private static final ListItem DEFAULT_INSTANCE = new ListItem();

    static {
        GeneratedMessage.registerDefaultInstance(ListItem.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new ListItem();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
