// Stand-in for a renamed Material Components internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * Where a drawable's shape comes from: one shape, or a shape per view state.
 */
public interface ShapeSource {
}
