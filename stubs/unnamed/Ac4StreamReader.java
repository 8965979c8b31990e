// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * Reads an elementary audio stream into one track. The stream's frames are not parsed here: the
 * bytes are handed on to the track as they come.
 */
public final class Ac4StreamReader {
    public final String language;
    public final int roleFlags;
    public final String mimeType;
    public final byte kind;
    public TrackOutput output;
    public long timeUs;

    public Ac4StreamReader(String language, int roleFlags, String mimeType, byte kind) {
        this.language = language;
        this.roleFlags = roleFlags;
        this.mimeType = mimeType;
        this.kind = kind;
        this.timeUs = -9223372036854775807L;
    }

    public final void createTracks(ExtractorOutput extractorOutput, TrackIdSource idGenerator) {
        idGenerator.generateNewId();
        this.output = extractorOutput.track(idGenerator.trackId, 1);
        FormatBuilder builder = new FormatBuilder();
        builder.language = this.language;
        builder.roleFlags = this.roleFlags;
        builder.sampleMimeType = StringUtils.normalize(this.mimeType);
        builder.mimeType = builder.sampleMimeType;
        this.output.format(new FormatInfo(builder));
    }

    public final void consume(ByteArrayBuffer data) {
        this.output.sampleData(data, data.bytesLeft(), 0);
    }

    public final void reset() {
        this.timeUs = -9223372036854775807L;
    }
}
