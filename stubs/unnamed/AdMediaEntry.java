// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * The media of one ad in an ad group.
 */
public interface AdMediaEntry {
}
