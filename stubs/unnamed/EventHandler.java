// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * Hears events; each has a default that does nothing, so a handler overrides only those it needs.
 */
public interface EventHandler {
}
