/*
 * Maps a seek time to a byte position: the time is converted with a TimestampConverter, and that
 * value is fed to SearchSeeker's position estimate over the stored data range. The map always
 * reports itself seekable and returns the duration given at construction.
 */
package unnamed;

public final class SegmentSeekMap implements SeekIndex {
    public final TimestampConverter timeline;
    public final long durationUs;
    public final long dataStart;
    public final long dataEnd;
    public final long firstPosition;
    public final long lastPosition;

    public SegmentSeekMap(TimestampConverter timeline, long durationUs, long dataStart, long dataEnd, long firstPosition, long lastPosition) {
        this.timeline = timeline;
        this.durationUs = durationUs;
        this.dataStart = dataStart;
        this.dataEnd = dataEnd;
        this.firstPosition = firstPosition;
        this.lastPosition = lastPosition;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final TypedPair getSeekPoints(long timeUs) {
        // The search works in the converter's units rather than microseconds, so the time is
        // scaled first; TaskRouter's scaleTimestamp, for one, yields a sample index.
        long targetTime = this.timeline.scaleTimestamp(timeUs);
        long position = SearchSeeker.calculateNextSearchPosition(targetTime, 0L, this.dataStart, this.dataEnd, this.firstPosition, this.lastPosition);
        // The seek point keeps the caller's unscaled time but the position estimated from the
        // scaled one.
        SeekPosition seekPosition = new SeekPosition(timeUs, position);
        // Both sides of the pair are the same point, since a single estimate is made rather than a
        // bracketing pair.
        return new TypedPair(seekPosition, seekPosition);
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }
}
