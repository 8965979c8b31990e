// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** Where timed player messages are sent. */
public interface MessageDispatcher {
}
