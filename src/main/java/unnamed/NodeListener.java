package unnamed;

/**
 * Told when an entry is removed from the list it walks, so it can step past it.
 */
public abstract class NodeListener {
    public abstract void onNodeRemoved(SafeEntry node);
}
