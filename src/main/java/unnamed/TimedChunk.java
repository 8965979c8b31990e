package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * Fixed span of items. endUs is derived once in the constructor.
 */
public final class TimedChunk
{
    public final ImmutableList items;
    public final long startUs;
    public final long endUs;
    public final long durationUs;

    public TimedChunk(
            long startUs,
            long durationUs,
            List items)
    {
        // The copy means later changes to the caller's list never show here. ImmutableList.copyOf
        // rejects null elements.
        this.items = ImmutableList.copyOf(items);
        this.startUs = startUs;
        this.durationUs = durationUs;
        // -9223372036854775807L marks an unset time; the end stays unset if either part is unset
        endUs = startUs == -9223372036854775807L ||
                durationUs == -9223372036854775807L
                ? -9223372036854775807L : (this.startUs + this.durationUs);
    }
}
