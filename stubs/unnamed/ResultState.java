// Stand-in for a renamed kotlinx.coroutines internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * A job state that is not final yet: whether it is active, and the handlers waiting for its result.
 */
public interface ResultState {
    Result getResult();

    boolean isActive();
}
