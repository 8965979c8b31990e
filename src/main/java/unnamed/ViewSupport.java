package unnamed;

import java.util.WeakHashMap;

/** Values kept per view, dropped with the view. */
public final class ViewSupport {
    public static final WeakHashMap tags = new WeakHashMap();
}
