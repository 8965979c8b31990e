// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** Tracks the newest frame timestamp and the offset between stream and output times. */
public final class TimestampTracker {
    public long lastTimestampUs = -9223372036854775807L;
    public long offsetUs;

    public final void advanceTo(long timestampUs) {
        this.lastTimestampUs = timestampUs;
    }

    public final long getOffsetUs() {
        return this.offsetUs;
    }
}
