// Stand-in for a renamed coroutine internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * A coroutine: a job that is also the continuation its body completes into. Its context is the
 * parent context plus itself. A result first goes to emitValue, which by default passes it to
 * writeValue; neither does more by default.
 */
public abstract class JobBase extends ow0 implements ContextCallback {
    public final Waiter parentContext;
    public volatile Object state;

    public JobBase(Waiter parentContext, boolean active) {
        super(active);
        this.parentContext = parentContext;
    }

    /**
     * Whether the coroutine runs its body in its caller's scope.
     */
    public boolean isDirect() {
        return false;
    }

    public void writeValue(Object value) {
    }

    public void emitValue(Object value) {
        writeValue(value);
    }

    @Override
    public void onResult(Object result) {
        state = result;
        emitValue(result);
    }

    @Override
    public Waiter getContext() {
        return parentContext.plus(this);
    }
}
