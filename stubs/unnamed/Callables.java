// Stand-in for a renamed Firebase internal that the decompiled copies name; only the members they call.
package unnamed;

import java.util.concurrent.Callable;

/**
 * Runs a callable handed over as a plain object.
 */
public final class Callables {
    private Callables() {
    }

    public static Object c(Object target) throws Exception {
        return ((Callable) target).call();
    }
}
