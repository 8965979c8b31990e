/*
 * Unchecked exception that pairs a ContinuationState with the throwable it wraps; getCause returns
 * that stored throwable.
 */
package unnamed;

public final class ErrorWrapper
extends RuntimeException {
    public final Throwable cause;
    public final ContinuationState state;

    public ErrorWrapper(ContinuationState state, Throwable cause) {
        super(cause);
        this.state = state;
        this.cause = cause;
    }

    @Override
    public final Throwable getCause() {
        return this.cause;
    }
}
