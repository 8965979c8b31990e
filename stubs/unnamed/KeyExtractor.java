// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

import com.google.common.base.Function;

/** Kind 4: the key a timed chunk is ordered by, its start time. */
public final class KeyExtractor implements Function {
    public final byte kind;

    public KeyExtractor(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object input) {
        return ((TimedChunk) input).startUs;
    }
}
