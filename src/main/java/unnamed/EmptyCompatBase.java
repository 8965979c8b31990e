/*
 * Subclass of WrappedException that declares no members of its own.
 */
package unnamed;

public final class EmptyCompatBase extends WrappedException {
}
