package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okio.BufferedSource;
import okio.ByteString;

/**
 * Reading helpers for response bodies.
 */
public final class Closer {
    private static final ByteString UTF8_BOM = ByteString.decodeHex("efbbbf");
    private static final ByteString UTF16_BE_BOM = ByteString.decodeHex("feff");
    private static final ByteString UTF16_LE_BOM = ByteString.decodeHex("fffe");

    /**
     * A byte-order mark at the start of the body names the charset (and is skipped); without one
     * the declared charset holds.
     */
    public static Charset detectCharset(BufferedSource source, Charset declared) throws IOException {
        if (source.rangeEquals(0L, UTF8_BOM)) {
            source.skip(UTF8_BOM.size());
            return StandardCharsets.UTF_8;
        }
        if (source.rangeEquals(0L, UTF16_BE_BOM)) {
            source.skip(UTF16_BE_BOM.size());
            return StandardCharsets.UTF_16BE;
        }
        if (source.rangeEquals(0L, UTF16_LE_BOM)) {
            source.skip(UTF16_LE_BOM.size());
            return StandardCharsets.UTF_16LE;
        }
        return declared;
    }

    /** Closes c, ignoring a failure to close; a null c is skipped. */
    public static void d(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignored) {
            // Closing quietly: the stream is finished with either way.
        }
    }
}
