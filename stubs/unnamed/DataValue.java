// Stand-in for a renamed kotlinx.coroutines internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * The value a DataSource2 gives.
 */
public interface DataValue {
}
