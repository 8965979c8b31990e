// Stand-in for a renamed DataStore internal that the decompiled copies name; only the members they call.
package unnamed;

import java.io.IOException;

/**
 * A stored preferences file that cannot be read.
 */
public final class PrefException extends IOException {

    public PrefException(String message, Throwable cause) {
        super(message, cause);
    }
}
