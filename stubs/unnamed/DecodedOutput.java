// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * What a decoder makes of one input: timed segments.
 */
public interface DecodedOutput extends SegmentIndex {
}
