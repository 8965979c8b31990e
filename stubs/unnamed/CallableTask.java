// Stand-in for a renamed library internal that the decompiled copies name; only the members they call.
package unnamed;

import java.util.concurrent.Callable;

/**
 * Work that computes a value when called.
 */
public interface CallableTask extends Callable {
}
