// Stand-in for a renamed Volley internal that the decompiled copies name; only the members they call.
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/** Little-endian ints and longs, and length-prefixed UTF-8 strings, for cache file headers. */
public final class CacheIo {
    private CacheIo() {
    }

    private static int read(InputStream in) throws IOException {
        int b = in.read();
        if (b == -1) {
            throw new EOFException();
        }
        return b;
    }

    public static void writeInt(OutputStream out, int n) throws IOException {
        out.write(n & 0xff);
        out.write((n >> 8) & 0xff);
        out.write((n >> 16) & 0xff);
        out.write((n >> 24) & 0xff);
    }

    public static int readInt(InputStream in) throws IOException {
        int n = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            n |= read(in) << shift;
        }
        return n;
    }

    public static void writeLong(OutputStream out, long n) throws IOException {
        for (int shift = 0; shift < 64; shift += 8) {
            out.write((byte) (n >>> shift));
        }
    }

    public static long readLong(InputStream in) throws IOException {
        long n = 0;
        for (int shift = 0; shift < 64; shift += 8) {
            n |= ((long) read(in)) << shift;
        }
        return n;
    }

    public static void writeString(OutputStream out, String s) throws IOException {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        writeLong(out, bytes.length);
        out.write(bytes, 0, bytes.length);
    }

    public static String readString(CacheInputStream in) throws IOException {
        long length = readLong(in);
        if (length < 0 || length > in.bytesRemaining()) {
            throw new IOException("streamToBytes length=" + length + ", maxLength=" + in.bytesRemaining());
        }
        byte[] bytes = new byte[(int) length];
        int pos = 0;
        while (pos < bytes.length) {
            int n = in.read(bytes, pos, bytes.length - pos);
            if (n == -1) {
                throw new EOFException();
            }
            pos += n;
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
