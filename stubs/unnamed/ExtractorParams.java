// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** Set by an extractor's read when it wants the input to continue at another position. */
public final class ExtractorParams {
    public long position;
}
