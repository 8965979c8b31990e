package unnamed;

import java.io.IOException;

/**
 * Media bytes read in order, with a peek position that can run ahead of the read position and be
 * reset to it.
 */
public interface ExtractorInput {
    long getPosition();

    long getLength();

    long getPeekPosition();

    void readInto(byte[] target, int offset, int length);

    void readFully(byte[] target, int offset, int length) throws IOException;

    void skipFully(int length) throws IOException;

    void resetPeekPosition();
}
