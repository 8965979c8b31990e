// Stand-in for a renamed protobuf internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * Base of the small boxed values.
 */
public abstract class BaseValue {
}
