package unnamed;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Thread-safe lazy value, set once by compare-and-set.
 */
public final class SynchronizedLazy implements Lazy, Serializable {

    // Updates the field "d" (the value) reflectively.
    public static final AtomicReferenceFieldUpdater VALUE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(SynchronizedLazy.class, Object.class, "d");
    public volatile ValueProvider3 initializer;
    /**
     * Must stay volatile and named "d": the updater finds the field by that name and requires it
     * volatile.
     */
    public volatile Object d;

    /**
     * Returns the value, computing it first if still uninitialized. If another thread
     * sets the value first, that value is returned.
     *
     * @return lazy value
     */
    @Override  // unnamed.Lazy
    public final Object getValue() {
        Object v = this.d;
        ChunkEncoder chunkEncoder = ChunkEncoder.UNINITIALIZED;
        if (v != chunkEncoder) {
            return v;
        }
        ValueProvider3 init = this.initializer;
        if (init != null) {
            // Several threads may run the initializer at once; only the first successful
            // compare-and-set keeps its value, the others are discarded.
            Object newValue = init.provideValue();
            AtomicReferenceFieldUpdater updater = VALUE_UPDATER;
            while (true) {
                if (updater.compareAndSet(this, chunkEncoder, newValue)) {
                    // Dropped after success; a thread that then reads a null initializer falls
                    // through to read d.
                    this.initializer = null;
                    return newValue;
                }
                // Retry only while still uninitialized; any other value means another thread won.
                if (updater.get(this) == chunkEncoder) {
                    continue;
                } else {
                    break;
                }
            }
        }
        return this.d;
    }

    @Override
    public final String toString() {
        // Does not force initialization.
        return this.d != ChunkEncoder.UNINITIALIZED ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
