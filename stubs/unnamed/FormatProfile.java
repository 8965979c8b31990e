// Stand-in for a renamed library internal that the decompiled copies name; only the members they call.
package unnamed;

import com.google.common.collect.ImmutableSet;

import java.util.Set;

/** One encoding an audio output takes, with the channel masks it takes it in. */
public final class FormatProfile {
    /** 16-bit PCM (encoding 2) in stereo (mask 12). */
    public static final FormatProfile DEFAULT = new FormatProfile(ImmutableSet.of(12), 2);

    public final Set channelMasks;
    public final Integer encoding;

    public FormatProfile(Set channelMasks, Integer encoding) {
        this.channelMasks = channelMasks;
        this.encoding = encoding;
    }
}
