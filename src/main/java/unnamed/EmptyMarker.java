/*
 * Declares a marker type with no members that implements StateHolder.
 */
package unnamed;

public final class EmptyMarker implements StateHolder {
}
