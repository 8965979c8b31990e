/*
 * Concrete BaseMenu subclass that declares no members of its own.
 */
package unnamed;

public final class DefaultMenu extends BaseMenu {
}
