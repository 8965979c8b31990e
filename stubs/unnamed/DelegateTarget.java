// Stand-in for a renamed Play services internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * What a Wrapper wraps.
 */
public interface DelegateTarget {
}
