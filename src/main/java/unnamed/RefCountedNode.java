/*
 * Node in a linked structure that packs two counters into one volatile int: pointer references in
 * the high 16 bits and cleaned slots in the low bits. The node counts as removed when that packed
 * value equals getBaseCount() and the node has a next node. tryIncrement adds a pointer unless the
 * node is already removed, tryDecrement drops one, and increment counts a cleaned slot. The field
 * is updated both through Unsafe with a raw offset and through a field updater on the same field.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public abstract class RefCountedNode extends LinkedNode implements PendingState {

    public final long key;
    // Pointer count in the high 16 bits, cleaned-slot count in the low bits.
    private volatile int cleanedAndPointers$volatile;


    public RefCountedNode(long key, RefCountedNode parent, int parentRefs) {
        super(parent);
        this.key = key;
        // The node starts with parentRefs pointers and zero cleaned slots. For example, parentRefs
        // 2 gives 0x20000.
        this.cleanedAndPointers$volatile = (parentRefs << 16);
    }

    public abstract void attachChild(int index, Context4 bit);

    public abstract int getBaseCount();

    @Override
    public final boolean isRemoved() {
        int state = UnsafeHolder.unsafe.getIntVolatile(this, cleanedAndPointersOffset);
        // A node with no next node, such as the tail, never reports removed, even when the count
        // matches.
        return state == getBaseCount() && getNext() != null;
    }

    public final boolean tryDecrement() {
        // Subtracting 1 << 16 drops one pointer. The result is true when that drop left the node
        // in the removed state.
        return cleanedAndPointersUpdater.addAndGet(this, -(1 << 16)) == getBaseCount() && getNext() != null;
    }

    public final void increment() {
        int state = cleanedAndPointersUpdater.incrementAndGet(this);
        // When the cleaned count reaches the base value, the node removes itself without checking
        // getNext().
        if (state == getBaseCount()) {
            remove();
        }
    }

    public final boolean tryIncrement() {
        int state;
        do {
            state = UnsafeHolder.unsafe.getIntVolatile(this, cleanedAndPointersOffset);
            // The loop stops without adding when the node is already removed. Otherwise it retries
            // until its compare-and-swap wins against concurrent updates.
            if (state == getBaseCount() && getNext() != null) {
                return false;
            }
        } while(!UnsafeHolder.unsafe.compareAndSwapInt(this, cleanedAndPointersOffset, state, state + (1 << 16)));
        return true;
    }

    public static final AtomicIntegerFieldUpdater<RefCountedNode> cleanedAndPointersUpdater =
            AtomicIntegerFieldUpdater.newUpdater(RefCountedNode.class, "cleanedAndPointers$volatile");
    public static final long cleanedAndPointersOffset;

    static {
        try {
            // The raw field offset is read once at class load. A missing field fails class
            // initialisation.
            cleanedAndPointersOffset = UnsafeHolder.unsafe.objectFieldOffset(RefCountedNode.class.getDeclaredField("cleanedAndPointers$volatile"));
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}
