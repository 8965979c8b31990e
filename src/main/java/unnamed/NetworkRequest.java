package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One GET of url, with the cached copy (if any) that makes it conditional and the retry policy:
 * left is the timeout in ms, top the retries made so far.
 */
public class NetworkRequest {
    public final String url;
    public CacheEntry cacheEntry;
    public final ViewBounds retryPolicy = new ViewBounds(2500, 0);
    public final List<String> markers = new ArrayList<>();

    public NetworkRequest(String url) {
        this.url = url;
    }

    public final void addMarker(String marker) {
        markers.add(marker);
    }

    @Override
    public String toString() {
        return "[ ] " + url;
    }
}
