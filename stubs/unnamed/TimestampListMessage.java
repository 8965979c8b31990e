// Stand-in for a renamed Play-measurement internal that the decompiled copies name; only the members they call.
package unnamed;

import java.util.List;

/**
 * The timestamps (seconds) recorded for one filter id.
 */
public final class TimestampListMessage extends GeneratedMessage {
    private static final TimestampListMessage DEFAULT_INSTANCE = new TimestampListMessage();

    static {
        GeneratedMessage.registerDefaultInstance(TimestampListMessage.class, DEFAULT_INSTANCE);
    }

    public int id;
    public List timestamps;

    public final void setId(int id) {
        this.id = id;
    }

    public final void setTimestamps(List timestamps) {
        this.timestamps = timestamps;
    }

    public static BaseEncoder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new TimestampListMessage();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
