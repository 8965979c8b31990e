// Stand-in for a renamed Play services internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * The one object a SharedSupplier hands out.
 */
public final class SharedDefaults {
}
