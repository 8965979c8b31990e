// Stand-in for a renamed kotlinx.coroutines internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * The continuation of a caller waiting to emit or to receive.
 */
public interface ResumeHandle extends ContextCallback {
}
