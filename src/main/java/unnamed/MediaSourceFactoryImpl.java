/*
 * Builds progressive playback sources for media entries. The constructor wraps the extractor
 * supplier in a TaskRouter and creates its own DRM provider and load-error policy;
 * createMediaSource combines these with the entry, choosing a DRM session manager from the entry's
 * local configuration. The DRM provider caches one manager for the last configuration it saw,
 * guarded by its lock, so consecutive entries with equal configurations share a manager.
 */
package unnamed;

import com.google.common.base.Preconditions;

public final class MediaSourceFactoryImpl implements SourceFactory {

  public final DataFactory dataSourceFactory;
  public final TaskRouter extractorFactory;

  public DrmManagerProvider drmProvider;
  public final LoadErrorPolicy loadPolicy;

  public MediaSourceFactoryImpl(
	      DataFactory dataSourceFactory,
	      ExtractorSupplier extractorsFactory) {
	    TaskRouter extractorFactory = new TaskRouter(extractorsFactory, (byte) 28);
	    DrmManagerProvider drmProvider = new DrmManagerProvider();
	    LoadErrorPolicy loadPolicy = new LoadErrorPolicy();
	    this.dataSourceFactory = dataSourceFactory;
	    this.extractorFactory = extractorFactory;
	    this.drmProvider = drmProvider;
	    this.loadPolicy = loadPolicy;
	  }
	  
  @Override
  public final SourceFactory setDrmProvider(
        DrmManagerProvider drmProvider) {
    // A null provider throws NullPointerException with this message; returning this lets calls
    // chain.
    this.drmProvider = Preconditions.checkNotNull(drmProvider,
          "MediaSource.Factory#setDrmSessionManagerProvider no longer handles null by"
              + " instantiating a new DefaultDrmSessionManagerProvider. Explicitly construct and"
              + " pass an instance in order to retain the old behavior.");
    return this;
  }

  @Override
  public final PlaybackSource createMediaSource(MediaEntry mediaItem) {
    // An entry without localConfig fails here with NullPointerException before any DRM work.
    Preconditions.checkNotNull(mediaItem.localConfig);
    
    final PlaybackSource mediaSource;
    
    DataFactory dataSourceFactory = this.dataSourceFactory;
    TaskRouter extractorsFactory = extractorFactory;
    DrmManagerProvider drmProvider = this.drmProvider;

    Preconditions.checkNotNull(mediaItem.localConfig);
    DrmConfig drmConfig = mediaItem.localConfig.drmConfig;
    DrmSessionHandler drmSessionManager;
    if (drmConfig == null) {
      drmSessionManager = DrmSessionHandler.UNSUPPORTED;
    } else {
      // Reuse the cached manager while the DRM configuration is unchanged
      synchronized (drmProvider.lock) {
        // equals, not identity, decides reuse; a differing configuration replaces both the stored
        // configuration and the manager before the manager is returned.
        if (!drmConfig.equals(drmProvider.drmConfig)) {
          drmProvider.drmConfig = drmConfig;
          drmProvider.manager = DrmManagerProvider.createManager(drmConfig);
        }
        drmSessionManager = Preconditions.checkNotNull(drmProvider.manager);
      }
    }
	LoadErrorPolicy loadErrorHandlingPolicy = loadPolicy;

    mediaSource =
          new ProgressiveSource(
              mediaItem,
              dataSourceFactory,
              extractorsFactory,
              drmSessionManager,
              loadErrorHandlingPolicy,
              null);

    return mediaSource;
  }
  
}
