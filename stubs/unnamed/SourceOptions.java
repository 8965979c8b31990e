// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** The extractor options a media source factory is set up with. */
public interface SourceOptions extends ExtractorSupplier {
}
