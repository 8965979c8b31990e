// Stand-in for a renamed WorkManager internal (its wake-lock registry) that the decompiled copies name; only the members they call.
package unnamed;

import java.util.WeakHashMap;

/** The wake locks made so far with their tags (b), guarded by a. */
public final class tn2 {
    public static final Object a = new Object();
    public static final WeakHashMap b = new WeakHashMap();
}
