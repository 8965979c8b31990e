// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** A media source that loads one media item's file progressively through extractors. */
public final class ProgressiveSource implements PlaybackSource {
    public final MediaEntry mediaItem;
    public final DataFactory dataSourceFactory;
    public final TaskRouter extractorsFactory;
    public final DrmSessionHandler drmSessionManager;
    public final LoadErrorPolicy loadErrorHandlingPolicy;
    public final Object listener;

    public ProgressiveSource(MediaEntry mediaItem, DataFactory dataSourceFactory, TaskRouter extractorsFactory, DrmSessionHandler drmSessionManager, LoadErrorPolicy loadErrorHandlingPolicy, Object listener) {
        this.mediaItem = mediaItem;
        this.dataSourceFactory = dataSourceFactory;
        this.extractorsFactory = extractorsFactory;
        this.drmSessionManager = drmSessionManager;
        this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
        this.listener = listener;
    }
}
