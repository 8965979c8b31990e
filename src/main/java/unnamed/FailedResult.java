/*
 * Carries a Throwable as a failed result, passing Integer.MAX_VALUE to the ResultBase constructor.
 */
package unnamed;

public final class FailedResult extends ResultBase {

    public final Throwable error;

    public FailedResult(Throwable error) {
        super(Integer.MAX_VALUE);
        this.error = error;
    }
}
