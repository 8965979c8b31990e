// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** One window of a timeline, filled in by the timeline. */
public final class WindowBuffer {
    public static final Object SINGLE_UID = new Object();
    public MediaEntry mediaItem;
    public boolean isDynamic;
    public boolean isPlaceholder;
    public ManifestInfo manifest;
    public long defaultPositionUs;
    public long durationUs;

    public final WindowBuffer set(MediaEntry mediaItem, boolean isDynamic, boolean isPlaceholder, ManifestInfo manifest, long defaultPositionUs, long durationUs) {
        this.mediaItem = mediaItem;
        this.isDynamic = isDynamic;
        this.isPlaceholder = isPlaceholder;
        this.manifest = manifest;
        this.defaultPositionUs = defaultPositionUs;
        this.durationUs = durationUs;
        return this;
    }
}
