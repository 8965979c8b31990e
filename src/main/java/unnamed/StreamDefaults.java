package unnamed;

public final class StreamDefaults {
    /**
     * Default queue size between a stream and a slower observer.
     */
    public static final int bufferSize = Math.max(1, Integer.getInteger("rx2.buffer-size", 128));
}
