/*
 * Concrete StateBase subclass with no members of its own.
 */
package unnamed;

public final class DefaultStateHolder extends StateBase {}
