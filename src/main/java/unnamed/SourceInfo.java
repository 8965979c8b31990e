package unnamed;

import android.net.Uri;

import java.util.List;

/**
 * Where a media item is loaded from: its uri, MIME type, DRM configuration, stream keys, subtitle
 * configurations and, for an image, how long it shows.
 */
public final class SourceInfo {
    public final Uri uri;
    public final String mimeType;
    public final DrmConfig drmConfig;
    public final List streamKeys;
    public final List subtitleConfigurations;
    public final long imageDurationMs;

    public SourceInfo(Uri uri, String mimeType, DrmConfig drmConfig, List streamKeys, List subtitleConfigurations, long imageDurationMs) {
        this.uri = uri;
        this.mimeType = mimeType;
        this.drmConfig = drmConfig;
        this.streamKeys = streamKeys;
        this.subtitleConfigurations = subtitleConfigurations;
        this.imageDurationMs = imageDurationMs;
    }
}
