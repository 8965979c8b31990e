// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * What is known of one ad in an ad group beyond its media.
 */
public interface AdEntryInfo {
}
