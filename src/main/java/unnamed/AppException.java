/*
 * Checked exception with no message, created empty or around a cause.
 */
package unnamed;

public final class AppException extends Exception {

	public AppException() {
		super();
	}

	public AppException(Throwable t) {
		super(t);
	}
}
