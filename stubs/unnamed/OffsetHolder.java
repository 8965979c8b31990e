// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * Holds the offset added to positions.
 */
public final class OffsetHolder {
    public long value;

    public OffsetHolder(long value) {
        this.value = value;
    }
}
