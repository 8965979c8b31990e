package unnamed;

/**
 * Receives the server's reply to an account verification request.
 */
public interface ListenerEvent extends ResponseHandler {
    void onVerifyResponse(ServerResponse response);

    @Override
    default void onResponse(ServerResponse response) {
        onVerifyResponse(response);
    }
}
