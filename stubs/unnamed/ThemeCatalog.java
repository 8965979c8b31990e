// Stand-in for a renamed library internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * The base style that other styles are built from; it has no parent of its own.
 */
public final class ThemeCatalog {
    public static final ActionModeListener base = new ActionModeListener(null, 11);
}
