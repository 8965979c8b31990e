/*
 * Builds ROOT at class load from a RootContext with no parent. The static block, which runs after
 * ROOT's initializer because it comes later in the text, makes a child of ROOT. It checks that the
 * child is unfrozen and has no key yet, puts Boolean.TRUE under KEY and builds the child, which is
 * held only in a local variable.
 */
package unnamed;

import com.google.common.base.Preconditions;

public final class RootContext extends ContextNode {
    public static final ContextNode ROOT = new RootContext(null, new ContextOptions(0)).build();

    static {
        ContextNode child = new RootContext(ROOT, new ContextOptions(0));
        Preconditions.checkState(!child.frozen, "Can't mutate after handing to trace");
        Preconditions.checkNotNull(Boolean.TRUE);
        Preconditions.checkState(!child.hasKey(), "Key already present");
        child.values.put(KEY, Boolean.TRUE);
        child.build();
    }

    public RootContext(ContextNode parent, ContextOptions contextOptions) {
        super(parent, contextOptions);
    }
}
