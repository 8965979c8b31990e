// Stand-in for a renamed library internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * A decoder failure.
 */
public class BaseDecoderException extends Exception {
    public BaseDecoderException(String message, Throwable cause) {
        super(message, cause);
    }
}
