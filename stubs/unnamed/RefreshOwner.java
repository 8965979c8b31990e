// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** Owns the wake-lock manager (lockManager) and the listener a deferred refresh runs on. */
public final class RefreshOwner {
    public Object lockManager;
    public Object listener;

    public RefreshOwner(Object lockManager, Object listener) {
        this.lockManager = lockManager;
        this.listener = listener;
    }
}
