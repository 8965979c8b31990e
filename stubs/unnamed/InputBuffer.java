// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * A buffer queued into a Decoder.
 */
public interface InputBuffer {
}
