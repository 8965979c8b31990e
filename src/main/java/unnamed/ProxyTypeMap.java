/*
 * Fills a table once, at class load, from Proxy.Type ordinals to case numbers: DIRECT maps to 1,
 * HTTP maps to 2, and any other type keeps 0. Each store has its own try, so a missing constant
 * skips only its own entry.
 */
package unnamed;

import java.net.Proxy;

/**
 * Switch mapping for {@link Proxy.Type} constants.
 */
public abstract class ProxyTypeMap {
    public static final int[] $SwitchMap$java$net$Proxy$Type;

    static {
        int[] mapping = new int[Proxy.Type.values().length];
        try {
            mapping[Proxy.Type.DIRECT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[Proxy.Type.HTTP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$java$net$Proxy$Type = mapping;
    }
}
