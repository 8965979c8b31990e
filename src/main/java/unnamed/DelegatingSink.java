/*
 * Job that delivers a value to a ContextCallback, converting the value with IconUtils.toResult
 * first. writeValue resumes the intercepted form of the target through CacheCrypto.resumeWith,
 * while emitValue calls the raw target's onResult directly. getDelegate exposes the target only
 * when it is also a CallFrame.
 */
package unnamed;

public class DelegatingSink extends JobBase implements CallFrame {
    public final ContextCallback target;

    public DelegatingSink(ContextCallback target, Waiter waiter) {
        super(waiter, true);
        this.target = target;
    }

    @Override
    public final boolean isDirect() {
        return true;
    }

    @Override
    public final CallFrame getDelegate() {
        return (target instanceof CallFrame) ? ((CallFrame) target) : null;
    }

    @Override
    public void writeValue(Object value) {
        ContextCallback target = AbstractNode.intercepted(this.target);
        CacheCrypto.resumeWith(target, IconUtils.toResult(value));
    }

    @Override
    public void emitValue(Object value) {
        target.onResult(IconUtils.toResult(value));
    }
}
