package unnamed;

import java.util.HashMap;

/**
 * Process-wide map shared between screens.
 */
public final class GlobalCache {
    public static final HashMap map = new HashMap();
}
