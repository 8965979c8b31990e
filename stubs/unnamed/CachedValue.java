// Stand-in for a renamed Play services internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * A value a supplier caches.
 */
public interface CachedValue {
}
