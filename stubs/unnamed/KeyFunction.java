// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

import com.google.common.base.Function;

/** The sort key of an item; kind 5 (the only one built) takes a timed chunk's start time. */
public final class KeyFunction implements Function {
    public final byte kind;

    public KeyFunction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object input) {
        return Long.valueOf(((TimedChunk) input).startUs);
    }
}
