/*
 * Checked exception that carries a wrapped cause together with the FormatInfo for the failure.
 */
package unnamed;

public final class ErrorInfoException extends Exception {
    public final FormatInfo errorInfo;

    public ErrorInfoException(Exception cause, FormatInfo errorInfo) {
        super(cause);
        this.errorInfo = errorInfo;
    }
}
