// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** Extra data a format carries for its decoder. */
public final class FormatAttachment {
}
