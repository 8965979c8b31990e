package unnamed;

/**
 * Receives the server's reply to an account verification request.
 */
public interface ListenerEvent {
    void onVerifyResponse(ServerResponse response);
}
