// Stand-in for a renamed kotlinx.coroutines internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * A suspend call that its saved state re-enters on resume.
 */
public interface StreamJob {
    Object run(Object arg, ResumableTask continuation);
}
