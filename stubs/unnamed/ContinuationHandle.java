// Stand-in for a renamed kotlinx.coroutines internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * The completion a suspend lambda hands its result to.
 */
public interface ContinuationHandle extends ContextCallback {
}
