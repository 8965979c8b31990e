/*
 * Holds the parts of one HTTP request as public mutable fields, with no behavior.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public final class HttpRequestData {
    public byte[] body;
    public Map headers;
    public long lastModified;
    public long timeoutMillis;
    public Uri uri;
    public byte method;
    public byte flags;
}
