package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Base of the list helpers, with the shared small values they hand out. It is also the base of
 * a future's atomic field helper (the put and cas members, which a subclass that serves that role
 * overrides) and of a stream source (subscribeObserver, overridden by the sources).
 */
public abstract class AtomicHelper {
    /** Its part of the Firebase sessions graph (not rebuilt here). */
    public static final ConstantProviders PROVIDER = new ConstantProviders((byte) 2);

    /** The O-level grades a subject can be given, best first. */
    public static final String[] gradeOptions = {"A", "B", "C", "D", "E", "F"};

    /** A fixed list holding the one element. */
    public static List listOf(Object element) {
        return Collections.singletonList(element);
    }

    /** The registry with no entries; every lookup in it finds nothing. */
    public static GlobalRegistry create() {
        return GlobalRegistry.EMPTY;
    }

    /** Sets the waiter's thread; a helper that serves futures overrides it. */
    public void putThread(Waiter waiter, Thread thread) {
        throw new UnsupportedOperationException();
    }

    /** Sets the waiter's next waiter; a helper that serves futures overrides it. */
    public void putNext(Waiter waiter, Waiter next) {
        throw new UnsupportedOperationException();
    }

    /** Swaps the owner's waiters from expect to update; a helper that serves futures overrides it. */
    public boolean casWaiters(Owner owner, Waiter expect, Waiter update) {
        throw new UnsupportedOperationException();
    }

    /** Swaps the owner's listeners from expect to update; a helper that serves futures overrides it. */
    public boolean casListeners(Owner owner, Listener expect, Listener update) {
        throw new UnsupportedOperationException();
    }

    /** Swaps the owner's value from expect to update; a helper that serves futures overrides it. */
    public boolean casValue(Owner owner, Object expect, Object update) {
        throw new UnsupportedOperationException();
    }

    /** Starts the stream for observer; a helper that serves as a stream source overrides it. */
    public void subscribeObserver(EventObserver observer) {
        throw new UnsupportedOperationException();
    }
}
