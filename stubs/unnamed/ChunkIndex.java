// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * The chunks of a media stream: per chunk its size, byte offset, duration and start time (us).
 */
public final class ChunkIndex {
    public final int[] sizes;
    public final long[] offsets;
    public final long[] durations;
    public final long[] times;

    public ChunkIndex(int[] sizes, long[] offsets, long[] durations, long[] times) {
        this.sizes = sizes;
        this.offsets = offsets;
        this.durations = durations;
        this.times = times;
    }
}
