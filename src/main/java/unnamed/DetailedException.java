/*
 * Checked exception that carries both a message and its cause.
 */
package unnamed;

public final class DetailedException extends Exception {

    public DetailedException(String message, Throwable cause) {
        super(message, cause);
    }

}
