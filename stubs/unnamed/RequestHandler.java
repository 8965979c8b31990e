// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** The pending request of a client connection. */
public interface RequestHandler {
}
