// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

import android.net.Uri;

/** What a data source is asked to open: a uri, from a position, for a length (-1 for all). */
public final class DataRequest {
    public final Uri uri;
    public final long position;
    public final long length;

    public DataRequest(Uri uri, long position, long length) {
        this.uri = uri;
        this.position = position;
        this.length = length;
    }
}
