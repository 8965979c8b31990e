// Stand-in for a renamed kotlinx.coroutines internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * A channel whose suspending receive its saved state re-enters on resume.
 */
public interface MessageChannel {
    Object receiveCatchingSuspend(Object segment, int index, long position, SuspendingContinuation continuation);
}
