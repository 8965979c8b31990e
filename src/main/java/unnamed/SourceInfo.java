package unnamed;

import android.net.Uri;

import java.util.List;

/**
 * Where a media item is loaded from: its uri, MIME type, DRM scheme, stream keys, cache key and,
 * for an image, how long it shows.
 */
public final class SourceInfo {
    public final Uri uri;
    public final String mimeType;
    public final Object drmScheme;
    public final List streamKeys;
    public final String customCacheKey;
    public final long imageDurationMs;

    public SourceInfo(Uri uri, String mimeType, Object drmScheme, List streamKeys, String customCacheKey, long imageDurationMs) {
        this.uri = uri;
        this.mimeType = mimeType;
        this.drmScheme = drmScheme;
        this.streamKeys = streamKeys;
        this.customCacheKey = customCacheKey;
        this.imageDurationMs = imageDurationMs;
    }
}
