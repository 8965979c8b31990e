/*
 * Eagerly creates the single shared instance when the class is first loaded.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class Defaults2 {
    public static final Defaults2 INSTANCE;

    static {
        Defaults2 instance = new Defaults2();
        new LinkedHashMap<>();
        INSTANCE = instance;
    }
}
