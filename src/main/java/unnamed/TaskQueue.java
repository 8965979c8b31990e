package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

/**
 * Holds the disposables of one worker so they can be stopped together. Kind 0 keeps them in a
 * list, any other kind in a set. Once disposed, everything added is disposed at once.
 */
public final class TaskQueue implements Disposable {
    public final Collection items;
    public volatile boolean disposed;

    public TaskQueue(byte kind) {
        this.items = kind == 0 ? new ArrayList() : new HashSet();
    }

    /** False, after disposing the item, when this queue is already disposed. */
    public final boolean add(Disposable item) {
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    items.add(item);
                    return true;
                }
            }
        }
        item.dispose();
        return false;
    }

    /** Drops a finished item without disposing it. */
    public final void delete(Disposable item) {
        synchronized (this) {
            if (!disposed) {
                items.remove(item);
            }
        }
    }

    @Override
    public final void dispose() {
        Object[] held;
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            held = items.toArray();
            items.clear();
        }
        for (Object item : held) {
            ((Disposable) item).dispose();
        }
    }
}
