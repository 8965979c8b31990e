// Stand-in for a renamed kotlinx.coroutines internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * The handlers waiting for a job's result.
 */
public interface Result {
}
