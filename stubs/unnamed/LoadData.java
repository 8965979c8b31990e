// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

import android.net.Uri;

/** What one load fetched: its uri, how long it took and how many bytes. */
public final class LoadData {
    public final Uri uri;
    public final long loadDurationMs;
    public final long bytesLoaded;

    public LoadData(Uri uri, long loadDurationMs, long bytesLoaded) {
        this.uri = uri;
        this.loadDurationMs = loadDurationMs;
        this.bytesLoaded = bytesLoaded;
    }
}
