// Stand-in for a renamed library internal that the decompiled copies name; only the members they call.
package unnamed;

/** The listener a measurement service hands its events to. */
public interface ListenerDelegate {
}
