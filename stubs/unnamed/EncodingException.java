// Stand-in for a renamed Firebase encoders internal that the decompiled copies name: a value could
// not be encoded.
package unnamed;

public class EncodingException extends RuntimeException {

    public EncodingException(String message) {
        super(message);
    }
}
