// Stand-in for a renamed coroutine internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * A coroutine that starts its body itself. With no dispatcher here every start runs the body at
 * once on the calling thread.
 */
public abstract class AbstractJob extends JobBase {

    public AbstractJob(Waiter parentContext, boolean active) {
        super(parentContext, active);
    }

    public final void start(StartMode mode, Object receiver, SuspendBlock body) {
        ((SuspendBlock) body.create(this, receiver)).onResult(Done.INSTANCE);
    }
}
