/*
 * Buffered reading contract over a raw source that is also a readable byte channel. Callers can
 * demand bytes up front with require, peek without consuming them, and read single bytes,
 * fixed-width numbers, decimal text and strings. They can also skip bytes or copy a counted run
 * into another buffered source.
 */
package unnamed;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedByteSource extends RawSource, ReadableByteChannel
{
    int select(SelectOptions options);

    void require(long j);

    long readDecimalLong() throws EOFException;

    InputStream inputStream();

    ByteBlock peek(long j);

    byte readByte();

    void readFully(byte[] sink) throws EOFException;

    int readInt();

    long readLong() throws EOFException;

    short readShort();

    void copyTo(long byteCount, BufferedSource out) throws EOFException;

    void skip(long byteCount);

    String readString(Charset charset);

    String readUtf8(long byteCount) throws EOFException;

    String readUtf8Line() throws EOFException;
}
