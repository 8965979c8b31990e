// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** Receives one track's format, sample bytes and sample metadata from an extractor. */
public interface TrackOutput {
    void setFormat(FormatInfo format);

    void sampleData(ByteArrayBuffer data, int length, int mode);

    int readFrom(StreamReader input, int length, boolean allowEndOfInput);

    int readFromStream(StreamReader input, int length, boolean allowEndOfInput);

    void writeBytes(int length, ByteArrayBuffer data);

    void setSampleOffset(long offset);

    void sampleMetadata(long timeUs, int flags, int size, int offset, ByteArrayKey cryptoData);

    default void format(FormatInfo format) {
        setFormat(format);
    }

    /** Appends up to length bytes from the input; -1 when the input has ended. */
    default int sampleData(SeekInput input, int length, boolean allowEndOfInput) {
        return readFrom(input, length, allowEndOfInput);
    }

    default void write(int length, ByteArrayBuffer data) {
        writeBytes(length, data);
    }

    default void commit(long timeUs, int flags, int size, int offset, ByteArrayKey cryptoData) {
        sampleMetadata(timeUs, flags, size, offset, cryptoData);
    }
}
