// Stand-in for a renamed kotlinx.coroutines internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * The suspend call SuspendContinuation2 re-enters on resume.
 */
public final class SuspendOperations {
    private SuspendOperations() {
    }

    /**
     * Re-entry after a resume: the call ends with the value it was resumed with, or throws the
     * error it holds.
     */
    public static Object run(Object first, Object second, Object third, SuspendContinuation2 continuation) {
        if (continuation.error != null) {
            throw new RuntimeException(continuation.error);
        }
        return continuation.result;
    }
}
