// Stand-in for a renamed androidx.core internal that the decompiled copies name; only the members they call.
package unnamed;

import java.util.WeakHashMap;

/** Views' property animators, by view (the same map as rl2.a). */
public final class ViewAnimatorRegistry {
    public static final WeakHashMap animators = rl2.a;
}
