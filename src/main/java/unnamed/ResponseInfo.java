/*
 * Holder of a status code, a URL stored as Object, and a timestamp; the no-argument constructor
 * leaves them at 0, null and 0.
 */
package unnamed;

import java.net.URL;

public final class ResponseInfo {
    public int status;
    public Object url;

    public ResponseInfo(int status, URL url, long timestamp) {
        this.status = status;
        this.url = url;
        this.timestamp = timestamp;
    }

    public ResponseInfo() {
    }

    public long timestamp;

}
