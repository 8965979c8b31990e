// Stand-in for a renamed androidx fragment/activity internal that the decompiled copies name; only the members they call.
package unnamed;

/** Hands out the context holder of what it hosts. */
public interface ContextHolderOwner {
    TypedHolder2 getContextHolder();
}
