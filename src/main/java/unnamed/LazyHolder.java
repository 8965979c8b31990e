package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * Observable data whose value may be handed over from another thread: the pending value waits in
 * value under lock until the main thread publishes it (DispatchRunnable5 case 24).
 */
public class LazyHolder extends MutableLiveData<Object> {
    public static final Object UNINITIALIZED = new Object();
    public final Object lock = new Object();
    public Object value = UNINITIALIZED;

    public final void publish(Object newValue) {
        setValue(newValue);
    }

    /** Stops telling the observer of new values. */
    public final void remove(ValueObserver observer) {
        removeObserver(observer);
    }
}
