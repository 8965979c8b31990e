// Stand-in for renamed library internals that the decompiled copies name; only the members they call.
package unnamed;

/**
 * Keeps the last result handed to it. As the owner of a TextChangeListener it is told of each
 * phase of an edit session (the session wrapped in a PooledOffsetSample); subclasses act on them.
 */
public class ResultHolder2 {
    public ResultValue result;
    /** The edit session that ended last. */
    public EditSession current;

    public void onStart(PooledOffsetSample session) {
    }

    public void onUpdate(PooledOffsetSample session, int start, int end) {
    }

    public void onEnd(PooledOffsetSample session) {
    }
}
