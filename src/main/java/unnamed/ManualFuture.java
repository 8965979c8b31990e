/*
 * Completion handle for a future. complete stores the value into the completer's future and then
 * drops the tag, completer and callback. If the handle is finalized while its future is still
 * pending, the future is failed with a message carrying the tag. If complete was never called, a
 * set callback is invoked with null.
 */
package unnamed;

public final class ManualFuture {
    public CompleterHolder completer;
    public boolean completed;
    public Object tag;
    public CompletionCallback callback;

    @Override
    public final void finalize() {
        CompleterHolder holder = completer;
        if (holder != null) {
            FutureImpl futureImpl = holder.future;

            if (!futureImpl.isDone()) {
                Failure f = new Failure(
                        new FailureCause(
                                "The completer object was garbage collected - this future would otherwise never complete. The tag was: " + tag,
                                    (byte)4
                )
                );
                // The compare-and-set from null leaves a future that is already set untouched, and
                // completion is posted only after a successful set.
                if (FutureImpl.ATOMIC_HELPER.casValue(futureImpl, null, f)) {
                    FutureImpl.postComplete(futureImpl);
                }
            }
        }

        if (!completed) {
            CompletionCallback callback = this.callback;
            if (callback != null) {
                callback.invoke(null);
            }
        }
    }

    public final void complete(Object value) {
        // Set before the compare-and-set, so finalize skips the callback even when the future had
        // already been set.
        completed = true;
        CompleterHolder completer = this.completer;
        if (completer != null) {
            FutureNode future = completer.future;
            // null is stored as NULL_VALUE because the compare-and-set expects null for a future
            // that is not yet set.
            Object out = (value == null) ? FutureImpl.NULL_VALUE : value;
            if (FutureImpl.ATOMIC_HELPER.casValue(future, null, out)) {
                FutureImpl.postComplete(future);
                tag = null;
                this.completer = null;
                callback = null;
            }
        }

    }
}
