// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** A media item: where it loads from (null when not set) and its live manifest configuration. */
public final class MediaEntry {
    public static final int DEFAULT_CODE = 0;
    public final SourceInfo localConfig;
    public final ManifestInfo manifestInfo;

    public MediaEntry(SourceInfo localConfig, ManifestInfo manifestInfo) {
        this.localConfig = localConfig;
        this.manifestInfo = manifestInfo;
    }
}
