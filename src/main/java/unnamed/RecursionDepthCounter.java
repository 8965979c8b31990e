package unnamed;

import java.io.Closeable;

/**
 * Recursion depth counter; closing decrements the depth and reports a mismatch when it is already zero.
 */
public final class RecursionDepthCounter implements Closeable {

    public static final ThreadLocalDefaults CURRENT = new ThreadLocalDefaults((byte) 2);
    public static final ThreadLocalDefaults current = CURRENT;
    public int depth;

    @Override  // java.io.Closeable
    public final void close() {
        int i = this.depth;
        // depth never goes below zero; an unmatched close reports an assertion instead of
        // decrementing.
        if (i <= 0) {
            CollectionFactory.throwAssertionError("Mismatched calls to RecursionDepth (possible error in core library)");
        } else {
            this.depth = i - 1;
        }
    }
}
