/*
 * Declares the operations of a media extractor: probing input, binding an output, reading, seeking
 * and releasing. getDelegates returns an empty list unless overridden.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.io.EOFException;
import java.io.IOException;

public interface MediaExtractor {
    default ImmutableList getDelegates() {
        return ImmutableList.of();
    }

    void init(ExtractorOutput extractorOutput);

    int read(SeekInput seekInput, ExtractorParams extractorParams) throws IOException;

    void release();

    void seek(long position, long timeUs);

    boolean sniff(SeekInput seekInput) throws EOFException;
}
