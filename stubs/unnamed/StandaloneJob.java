// Stand-in for a renamed coroutine internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * A coroutine with no result of its own.
 */
public final class StandaloneJob extends AbstractJob {

    public StandaloneJob(Waiter parentContext, boolean active) {
        super(parentContext, active);
    }
}
