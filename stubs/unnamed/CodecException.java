// Stand-in for a renamed library internal that the decompiled copies name; only the members they call.
package unnamed;

/** Thrown when a codec cannot process a frame. */
public class CodecException extends Exception {
    public CodecException(String message) {
        super(message);
    }
}
