package unnamed;

import java.util.Map;

/**
 * Told when a request fails: the URL, the status code, the error, the body and the headers.
 */
public interface SelectionCallback {
    void onFailure(String url, int status, Throwable error, byte[] body, Map headers);
}
