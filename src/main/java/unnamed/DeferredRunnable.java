/*
 * Runnable that forwards to one of two DeferredTarget actions, picked by the kind byte given at
 * construction.
 */
package unnamed;

public final class DeferredRunnable implements Runnable {
    public final byte kind;
    public final DeferredTarget target;

    public DeferredRunnable(DeferredTarget target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        DeferredTarget target = this.target;
        // Kind 0 calls teardown with false; every other kind value, not just 1, calls flush.
        switch (kind) {
            case 0:
                target.teardown(false);
                break;
            default:
                target.flush();
                break;
        }
    }
}
