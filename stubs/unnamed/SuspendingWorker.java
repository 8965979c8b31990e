// Stand-in for a renamed kotlinx.coroutines internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * A suspend call that its saved state re-enters on resume.
 */
public interface SuspendingWorker {
    Object process(Object arg, int index, StateMachineContinuation continuation);
}
