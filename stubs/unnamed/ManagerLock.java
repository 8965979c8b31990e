// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** The decoder counters an analytics event reports; callers lock on it before reading. */
public final class ManagerLock {
}
