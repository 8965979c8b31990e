// Stand-in for a renamed kotlinx.coroutines internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * A suspend call that its saved states re-enter on resume.
 */
public interface ContinuationOwner {
    Object dispatch(boolean flag, ResumableContinuation continuation);

    Object resume(SuspendContinuation6 continuation);
}
