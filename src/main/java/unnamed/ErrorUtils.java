package unnamed;

/**
 * Failure helpers for the background and socket code.
 */
public final class ErrorUtils {

    /** A required value is missing; always throws. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Rethrows the errors no task may swallow: the VM's own, thread death and linkage errors. */
    public static void throwIfFatal(Throwable error) {
        if (error instanceof VirtualMachineError) {
            throw (VirtualMachineError) error;
        }
        if (error instanceof ThreadDeath) {
            throw (ThreadDeath) error;
        }
        if (error instanceof LinkageError) {
            throw (LinkageError) error;
        }
    }
}
