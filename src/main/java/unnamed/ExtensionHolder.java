/*
 * A final AbstractRenderer subclass that adds no members of its own.
 */
package unnamed;

public final class ExtensionHolder extends AbstractRenderer {}
