/*
 * Runs when the garbage collector finalizes this object: it fails the completer's unfinished
 * future with an exception carrying the tag and, unless completed was set, resolves future with
 * null.
 */
package unnamed;

public final class FutureCleaner {
    public Object tag;
    public SafeFutureRef completer;
    public SettableResult future;
    public boolean completed;

    @Override
    public final void finalize() {
        SafeFutureRef completer = this.completer;
        if (completer != null) {
            ResolvableFutureBase delegate = completer.delegate;
            if (!delegate.isDone()) {
                delegate.setException(new CompleterException("The completer object was garbage collected - this future would otherwise never complete. The tag was: " + tag, (byte) 2));
            }
        }
        if (!this.completed) {
            ResolvableFutureBase pending = this.future;
            if (pending != null) {
                pending.set((Object) null);
            }
        }
    }
}
