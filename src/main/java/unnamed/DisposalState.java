package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Helpers for a subscription kept in an AtomicReference; DISPOSED marks it as ended.
 */
public enum DisposalState implements Disposable {
    DISPOSED;

    @Override
    public void dispose() {
        // the marker itself holds nothing
    }

    /**
     * Swaps in DISPOSED and disposes what was held; true if this call did it.
     */
    public static boolean dispose(AtomicReference field) {
        Object current = field.get();
        if (current != DISPOSED) {
            current = field.getAndSet(DISPOSED);
            if (current != DISPOSED) {
                if (current != null) {
                    ((Disposable) current).dispose();
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the subscription once. A second one is disposed at once, and reported unless the field
     * was already disposed.
     */
    public static boolean setOnce(AtomicReference field, Disposable disposable) {
        Objects.requireNonNull(disposable, "d is null");
        if (!field.compareAndSet(null, disposable)) {
            disposable.dispose();
            if (field.get() != DISPOSED) {
                IconUtils.handleError(new IllegalStateException("Disposable already set!"));
            }
            return false;
        }
        return true;
    }
}
