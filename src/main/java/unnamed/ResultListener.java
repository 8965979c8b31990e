package unnamed;

/**
 * Hears the server's answer to a user data upload.
 */
public interface ResultListener {
    void onUploadResult(ServerResponse response);
}
