// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * The MP4 box parser a HEIC motion photo's video would be read with. No MP4 parser is rebuilt here:
 * it recognises no stream, so the extractor ends the tracks instead of delegating.
 */
public final class BoxParser {
    public final int flags;
    public final Endianness endianness;

    public BoxParser(int flags, Endianness endianness) {
        this.flags = flags;
        this.endianness = endianness;
    }

    public final boolean probe(SeekInput input) {
        return false;
    }

    public final void init(ExtractorOutput output) {
        throw new UnsupportedOperationException();
    }

    public final int read(SeekInput input, ExtractorParams positionHolder) {
        throw new UnsupportedOperationException();
    }

    public final void seek(long position, long timeUs) {
    }
}
