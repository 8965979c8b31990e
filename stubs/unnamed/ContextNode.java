// Stand-in for a renamed library internal that the decompiled copies name; only the members they call.
package unnamed;

import java.util.HashMap;

/**
 * A node of a context tree with its own values, looked up through its parents; build freezes it.
 */
public class ContextNode {
    public static final Object KEY = new Object();

    public final ContextNode parent;
    public final ContextOptions options;
    public final HashMap values = new HashMap();
    public boolean frozen;

    public ContextNode(ContextNode parent, ContextOptions options) {
        this.parent = parent;
        this.options = options;
    }

    /**
     * Whether this node or a parent holds KEY.
     */
    public final boolean hasKey() {
        for (ContextNode node = this; node != null; node = node.parent) {
            if (node.values.containsKey(KEY)) {
                return true;
            }
        }
        return false;
    }

    public final ContextNode build() {
        frozen = true;
        return this;
    }
}
