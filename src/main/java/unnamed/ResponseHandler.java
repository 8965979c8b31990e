package unnamed;

/**
 * Receives the server's reply to an ApiClient request.
 */
public interface ResponseHandler {
    void onResponse(ServerResponse response);
}
