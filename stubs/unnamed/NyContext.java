// Stand-in for a renamed kotlinx.coroutines internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * A value a suspended call keeps across its resume; the copies only store it.
 */
public interface NyContext {
}
