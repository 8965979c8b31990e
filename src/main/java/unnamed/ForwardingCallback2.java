package unnamed;

/**
 * Forwards results to another TaggedCallback.
 */
public final class ForwardingCallback2 extends BaseResultCallback {

    public final TaggedCallback listener;

    public ForwardingCallback2(TaggedCallback tcb) {
        this.listener = tcb;
    }

    /**
     * Forwards result to underlying listener.
     *
     * @param obj result
     */
    @Override  // unnamed.BaseResultCallback
    public final void onResult(ResultValue obj) {
        // Passes the result through unchanged, null included; no check happens here.
        listener.dispatch((Object) obj);
    }
}
