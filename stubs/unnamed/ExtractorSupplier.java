// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** Makes the extractors a progressive media source tries on its data. */
public interface ExtractorSupplier {
}
