// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** A track's format together with the sample descriptions (encryption entries) its samples refer to. */
public final class TrackFormat extends FormatInfo {
    public SampleDescription[] sampleDescriptions;

    public TrackFormat(FormatBuilder builder) {
        super(builder);
    }
}
