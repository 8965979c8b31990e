/*
 * Pools BufferSegment objects in buckets of AtomicReferences picked by thread id, each bucket
 * holding a stack linked through next. take pops a segment or creates a new one, and recycle
 * pushes back an unshared segment that is not linked to others. EMPTY_SEGMENT acts as a busy
 * marker: a caller swaps it in with getAndSet, works on the chain it took and then sets a new
 * head. A thread that finds the marker bypasses the pool instead of waiting.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class SegmentPool {
    public static final BufferSegment EMPTY_SEGMENT;
    public static final int HASH_BUCKET_COUNT;
    public static final AtomicReference[] hashBuckets;

    static {
        BufferSegment empty = new BufferSegment(new byte[0], 0, 0, false, false);
        EMPTY_SEGMENT = empty;
        // Takes the highest power of two not above twice the processor count minus 1, so 4
        // processors give highestOneBit(7) = 4, and id & (count - 1) always lands in range.
        int highestOneBit = Integer.highestOneBit(Runtime.getRuntime().availableProcessors() * 2 - 1);
        HASH_BUCKET_COUNT = highestOneBit;
        AtomicReference[] atomicReferenceArr = new AtomicReference[highestOneBit];
        for (int i = 0; i < highestOneBit; i++) {
            atomicReferenceArr[i] = new AtomicReference();
        }
        hashBuckets = atomicReferenceArr;
    }

    public static final void recycle(BufferSegment segment) {
        segment.getClass();
        if (segment.next != null || segment.prev != null) {
            Checks.fail("Failed requirement.");
        } else if (!segment.shared) {
            long id = Thread.currentThread().getId();
            int i = HASH_BUCKET_COUNT;
            AtomicReference atomicReference = hashBuckets[(int) (id & ((long) (i - 1)))];
            BufferSegment empty = EMPTY_SEGMENT;
            BufferSegment first = (BufferSegment) atomicReference.getAndSet(empty);
            if (first != empty) {
                // The head's limit holds the total bytes pooled in this bucket; each push adds
                // 8192, and an empty bucket (null head) counts as 0.
                int firstLimit = first != null ? first.limit : 0;
                // At 65536 bytes, eight segments of 8192, the bucket is full, so the old head goes
                // back and the segment is not pooled.
                if (firstLimit >= 65536) {
                    atomicReference.set(first);
                    return;
                }
                segment.next = first;
                segment.position = 0;
                segment.limit = firstLimit + 8192;
                atomicReference.set(segment);
            }
        }
    }

    public static final BufferSegment take() {
        AtomicReference atomicReference = hashBuckets[(int) (Thread.currentThread().getId() & ((long) (HASH_BUCKET_COUNT - 1)))];
        BufferSegment segment = EMPTY_SEGMENT;
        BufferSegment segment2 = (BufferSegment) atomicReference.getAndSet(segment);
        // Getting the marker back means another thread holds this bucket, so a fresh segment is
        // made rather than waiting.
        if (segment2 == segment) {
            return new BufferSegment();
        }
        if (segment2 == null) {
            atomicReference.set(null);
            return new BufferSegment();
        }
        // Puts the rest of the chain back as the head and resets limit, which on a pooled head
        // held the running total rather than a data limit.
        atomicReference.set(segment2.next);
        segment2.next = null;
        segment2.limit = 0;
        return segment2;
    }
}
