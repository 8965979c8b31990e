// Stand-in for a renamed coroutine internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * The size of a channel segment and the markers a slot's state can hold.
 */
public final class ChannelConstants {
    public static final int SEGMENT_SIZE = 32;
    public static final Object RESUMED_SEND = new Marker("RESUMED_SEND");
    public static final Object RESUMED_RECEIVE = new Marker("RESUMED_RECEIVE");
    public static final Object IN_FLIGHT = new Marker("IN_FLIGHT");
    public static final Object PENDING = new Marker("PENDING");
    public static final Object INTERRUPTED = new Marker("INTERRUPTED");
    public static final Object EMPTY = new Marker("EMPTY");
    public static final Object DONE = new Marker("DONE");

    private ChannelConstants() {
    }

    private static final class Marker {
        private final String name;

        Marker(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
