// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** How a media source's loads handle errors; the default policy. */
public final class LoadErrorPolicy {
}
