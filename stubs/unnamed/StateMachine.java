// Stand-in for a renamed kotlinx.coroutines internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * A suspend call that its saved states re-enter on resume.
 */
public interface StateMachine {
    Object execute(ChainedInvocation continuation);

    Object execute(long arg, Object input, ContinuationState continuation);
}
