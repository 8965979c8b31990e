/*
 * Reads up to length bytes into buffer starting at offset.
 */
package unnamed;

public interface StreamReader {
    int read(final byte[] buffer, final int offset, final int length) throws LoadException, SourceReadException, StreamException, DataReadException, InputReadException, MediaReadException;
}
