// Stand-in for a renamed Firebase internal that the decompiled copies name; only the members they call.
package unnamed;

import java.util.concurrent.Callable;

/**
 * Runs a callable handed over as a plain object.
 */
public final class Callables {
    private Callables() {
    }

    /**
     * Calls target, a Callable; a checked exception it throws comes out wrapped.
     */
    public static Object c(Object target) {
        try {
            return ((Callable) target).call();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
