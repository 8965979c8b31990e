package unnamed;

/**
 * Converts a time in microseconds to the stream's own position scale.
 */
public interface TimestampConverter {
    long scaleTimestamp(long timeUs);
}
