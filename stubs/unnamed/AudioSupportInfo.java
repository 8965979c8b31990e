// Stand-in for a renamed library internal that the decompiled copies name; only the members they call.
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.Collections;
import java.util.List;

/**
 * The audio formats an output supports: one FormatProfile per encoding, with the device lists it
 * was worked out for.
 */
public final class AudioSupportInfo {
    /** Surround encodings the platform may route, with their most channels. */
    public static final ImmutableMap KNOWN_FORMATS = new ImmutableMap.Builder()
            .put(5, 6)
            .put(6, 8)
            .put(18, 16)
            .put(17, 10)
            .put(14, 8)
            .put(7, 10)
            .put(8, 10)
            .buildOrThrow();

    /** Stereo 16-bit PCM only. */
    public static final AudioSupportInfo DEFAULT = new AudioSupportInfo(ImmutableList.of(FormatProfile.DEFAULT), ImmutableList.of(), Collections.emptyList());

    public final ImmutableList profiles;
    public final ImmutableList encodings;
    public final List devices;

    public AudioSupportInfo(ImmutableList profiles, ImmutableList encodings, List devices) {
        this.profiles = profiles;
        this.encodings = encodings;
        this.devices = devices;
    }
}
