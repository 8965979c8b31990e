/*
 * Request object recycled through the shared POOL: obtain reuses a popped instance, or allocates
 * one when pop returns null.
 */
package unnamed;

public final class PooledRequest {
    public int size;
    public ViewBounds head;
    public ViewBounds tail;
    public static final PoolHolder POOL = new PoolHolder((byte)6, 20);

    public PooledRequest() {
    }

    /**
     * A reused instance keeps its previous size, head and tail.
     */
    public static PooledRequest obtain() {
        PooledRequest localRequest = (PooledRequest)POOL.pop();
        return localRequest == null ? new PooledRequest() : localRequest;
    }
}
