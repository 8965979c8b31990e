/*
 * Holds one shared DefaultKey, built with kind 2, for static use.
 */
package unnamed;

public abstract class Defaults4 {

    public static final DefaultKey DEFAULT_KEY = new DefaultKey((byte) 2);

    static {
        int i = MemoryConstants.DEFAULT_VALUE;
    }
}
