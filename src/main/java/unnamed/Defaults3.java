/*
 * Holds a default flag constant of zero and reads Flags.DEFAULT_VALUE when loaded.
 */
package unnamed;

public abstract class Defaults3 {

    public static final int DEFAULT_FLAG = 0;

    static {
        int defaultValue = Flags.DEFAULT_VALUE;
    }

}
