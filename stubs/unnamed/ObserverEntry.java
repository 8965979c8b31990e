// Stand-in for a renamed androidx.lifecycle internal that the decompiled copies name; only the
// members they call.
package unnamed;

/**
 * An observer of a holder together with whether it is active; on becoming active it is handed the
 * holder's current value.
 */
public abstract class ObserverEntry {
    public final LazyHolder holder;
    public final ValueObserver observer;
    public boolean active;

    public ObserverEntry(LazyHolder holder, ValueObserver observer) {
        this.holder = holder;
        this.observer = observer;
    }

    public abstract boolean isActive();

    public boolean isAttachedTo(NavigableActivity owner) {
        return false;
    }

    public void detach() {
    }

    public final void setActive(boolean active) {
        if (active == this.active) {
            return;
        }
        this.active = active;
        if (active) {
            Object value = holder.getValue();
            if (value != null) {
                observer.onChanged(value);
            }
        }
    }
}
