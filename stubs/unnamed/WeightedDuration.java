// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** A total duration and the part of it one entry takes. */
public final class WeightedDuration {
    public final long total;
    public final long value;

    public WeightedDuration(long total, long value) {
        this.total = total;
        this.value = value;
    }
}
