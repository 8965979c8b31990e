// Stand-in for a renamed coroutine internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * Kind 4: what a blocking wait waits for, the completion of a deferred.
 */
public final class WaitTask {
    public final DeferredResult deferred;
    public final Object owner;
    public final byte kind;

    public WaitTask(DeferredResult deferred, Object owner, byte kind) {
        this.deferred = deferred;
        this.owner = owner;
        this.kind = kind;
    }
}
