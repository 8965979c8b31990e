package unnamed;

/**
 * Handed back for work that was refused, so there is nothing to stop.
 */
public final class EmptyDisposable implements Disposable {
    public static final EmptyDisposable INSTANCE = new EmptyDisposable();

    @Override
    public final void dispose() {
    }
}
