package unnamed;

/**
 * Holds one shared ActionModeListener built from ThemeCatalog.base and 11.
 */
public final class DefaultStyles {

    public static final ActionModeListener defaultStyle = new ActionModeListener(ThemeCatalog.base, 11);
}
