// Stand-in for renamed library internals that the decompiled copies name; only the members they call.
package unnamed;

/**
 * Holds what a deferred call works on. Kind 5 gives the handle registry of a SavedStateOwner; other
 * kinds hold a Callable that TaggedCallback runs.
 */
public final class CallableHolder implements Provider {
    public final Object callable;
    public final byte kind;

    public CallableHolder(Object callable, byte kind) {
        this.callable = callable;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 5:
                return ((SavedStateOwner) callable).getHandleRegistry();
            default:
                try {
                    return ((java.util.concurrent.Callable) callable).call();
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
        }
    }
}
