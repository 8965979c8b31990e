/*
 * Adds to BaseConnection a transactional call taking a mode, a block and a continuation, and a
 * Boolean query taking a ContextCallback.
 */
package unnamed;

public interface RequestHandler2 extends BaseConnection {
    Object withTransaction(TransactionMode mode, BinaryFunction block, SuspendContinuation continuation);

    Boolean inTransaction(ContextCallback callback);
}
