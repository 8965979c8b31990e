// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** A period of a player's timeline: its window and the period's offset in that window. */
public final class TimelinePeriod {
    public Object uid;
    public int windowIndex;
    public long windowOffsetUs;
}
