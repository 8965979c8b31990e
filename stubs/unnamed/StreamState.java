// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** One output stream of encoded chunks: its track output, the bytes of the chunk written, and its format. */
public final class StreamState {
    public final TrackOutput output;
    public final ByteArrayBuffer buffer = new ByteArrayBuffer();
    public FormatInfo format;

    public StreamState(TrackOutput output) {
        this.output = output;
    }
}
