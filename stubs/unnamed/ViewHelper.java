// Stand-in for a renamed androidx.core internal that the decompiled copies name; only the members they call.
package unnamed;

import java.util.WeakHashMap;

public final class ViewHelper {
    /** Per-view state kept only while the view lives. */
    public static final WeakHashMap viewMap = new WeakHashMap();
}
