// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** An extractor's input: reads, skips and peeks ahead without consuming, and knows its position. */
public interface SeekInput extends StreamReader {
    boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput);

    void readFully(byte[] target, int offset, int length);

    void skipFully(int length);

    void peekFully(byte[] target, int offset, int length);

    void advancePeekPosition(int length);

    void resetPeekPosition();

    long getPosition();
}
