package unnamed;

/**
 * Continuation state for a suspending call on {@link ComponentBuilder}; resuming stores the
 * result and re-enters that call.
 */
public final class CallbackRelay extends ContinuationBase {

    public final ComponentBuilder handler;
    public Object input;

    public ComponentBuilder delegate;
    public int state;

    public CallbackRelay(ComponentBuilder handler, ContinuationBase parent) {
        super(parent);
        this.handler = handler;
    }

    @Override
    public final Object resume(Object input) {
        this.input = input;
        // Sets only the top bit and keeps the lower bits of state, then re-enters the handler with
        // this relay.
        state |= 0x80000000;
        return handler.proceed(this);
    }
}
