// Stand-in for a renamed protobuf-lite internal that the decompiled copies name; only the members they call.
package unnamed;

import java.io.IOException;

/**
 * Thrown when a message's bytes can't be parsed; wrapped marks one that only wraps an IOException.
 */
public class InvalidProtocolBuffer2 extends IOException {
    public boolean wrapped;

    public InvalidProtocolBuffer2(String message) {
        super(message);
    }

    public InvalidProtocolBuffer2(String message, Throwable cause) {
        super(message, cause);
    }
}
