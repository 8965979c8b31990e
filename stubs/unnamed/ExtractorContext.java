// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** What an extractor reports about its media as a whole, such as how it can be sought. */
public interface ExtractorContext {
}
