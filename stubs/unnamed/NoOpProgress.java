// Stand-in for a renamed library internal that the decompiled copies name; only the members they call.
package unnamed;

/** A ProgressCallback that does nothing on every callback. */
public final class NoOpProgress implements ProgressCallback {
}
