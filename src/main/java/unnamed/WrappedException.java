/*
 * Exception that can be created empty or wrapping a cause.
 */
package unnamed;

public class WrappedException extends BaseException {
    public WrappedException() {

    }

    public WrappedException(Throwable cause) {
        super(cause);
    }
}
