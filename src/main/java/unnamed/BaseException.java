package unnamed;

/**
 * A failed network exchange; subclasses tell the kind of failure.
 */
public class BaseException extends Exception {
    public BaseException() {
    }

    public BaseException(Throwable cause) {
        super(cause);
    }
}
