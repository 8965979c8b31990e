package unnamed;

/**
 * A session that cannot be handled in its current state.
 */
public final class SessionException extends RuntimeException {
    public final int sessionId;

    public SessionException(String message, int sessionId) {
        super(message);
        this.sessionId = sessionId;
    }
}
