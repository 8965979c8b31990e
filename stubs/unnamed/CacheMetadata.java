// Stand-in for a renamed Volley internal that the decompiled copies name; only the members they call.
package unnamed;

import java.util.List;
import java.util.Map;

/** One cached response: its body, validators, times to live and headers. */
public class CacheMetadata {
    public byte[] data;
    public String etag;
    public long serverDate;
    public long lastModified;
    public long ttl;
    public long softTtl;
    public Map headerMap;
    public List responseHeaders;
}
