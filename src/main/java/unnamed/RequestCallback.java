package unnamed;

/**
 * Receives a failed request's status, error and body.
 */
public interface RequestCallback {
    void handleFailure(int status, Throwable error, byte[] body);
}
