// Stand-in for a renamed kotlinx.coroutines internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * A suspend call that its saved states re-enter on resume.
 */
public interface SuspendOwner {
    Object invokeSuspend(Object arg, SuspendContinuation3 continuation);

    Object resume(Object arg, SuspendLambdaImpl continuation);
}
