// Stand-in for a renamed kotlinx.coroutines internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * A suspend call that its saved states re-enter on resume.
 */
public interface ResumableOwner {
    Object resumeWith(boolean flag, ResumableCall2 continuation);

    Object resume(ResumableCall3 continuation);

    static Object resume(ResumableOwner owner, ResumableCall3 continuation) {
        return owner.resume(continuation);
    }
}
