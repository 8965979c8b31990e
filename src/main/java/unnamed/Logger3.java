/*
 * Logging interface that logs a message with arguments and can derive a forked logger or one
 * carrying a cause.
 */
package unnamed;

public interface Logger3 {

    Logger3 fork();

    void log(String message, Object[] args);

    Logger3 withCause(Throwable cause);
}
