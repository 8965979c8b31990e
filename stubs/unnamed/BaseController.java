// Stand-in for a renamed Play services measurement internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * A controller of a host: it must be initialized (once) before use; a subclass may skip the update
 * that initializing runs.
 */
public abstract class BaseController {
    public final Object host;
    public boolean initialized;

    public BaseController(ControllerHost host) {
        this.host = host;
    }

    public abstract boolean shouldSkipUpdate();

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        shouldSkipUpdate();
        this.initialized = true;
    }

    public final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
