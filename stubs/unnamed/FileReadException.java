// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

import java.io.IOException;

/** An I/O failure while reading media data. */
public class FileReadException extends IOException {
    public FileReadException(String message) {
        super(message);
    }
}
