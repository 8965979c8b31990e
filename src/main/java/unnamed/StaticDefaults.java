/*
 * Holds one constant mode, set to 0 in a static initializer.
 */
package unnamed;

public abstract class StaticDefaults {
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
        StaticDefaults.class.getClassLoader();
    }
}
