// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** Makes media sources for media items. */
public interface SourceFactory {
    SourceFactory setDrmProvider(DrmManagerProvider drmProvider);

    PlaybackSource createMediaSource(MediaEntry mediaItem);
}
