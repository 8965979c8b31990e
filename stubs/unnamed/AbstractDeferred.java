// Stand-in for a renamed kotlinx.coroutines internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * A job with a result: its state starts as an EmptyState, active or new (not started yet).
 */
public abstract class AbstractDeferred extends ow0 {
    public volatile Object state;

    public AbstractDeferred(boolean active) {
        super(active);
        this.state = new EmptyState(active);
    }

    public final Object currentState() {
        return this.state;
    }

    /**
     * Starts a new job: 1 if this call started it, 0 if it had already started, -1 if the state
     * changed meanwhile and the caller should read it again.
     */
    public final synchronized int startInternal(Object expect) {
        if (this.state != expect) {
            return -1;
        }
        if (expect instanceof EmptyState && !((EmptyState) expect).active) {
            this.state = new EmptyState(true);
            return 1;
        }
        return 0;
    }
}
