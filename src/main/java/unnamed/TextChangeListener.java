/*
 * Forwards edit-session callbacks to its ResultHolder2 owner, wrapping the session in a new
 * PooledOffsetSample on each call. Range changes go through onUpdate.
 */
package unnamed;

public final class TextChangeListener extends TreeNode {
    public final ResultHolder2 owner;

    public TextChangeListener(ResultHolder2 owner, int position) {
        super(((byte)2), position);
        this.owner = owner;
    }

    @Override  // TreeNode
    public final void onStart(EditSession session) {
        this.owner.onStart(new PooledOffsetSample(session));
    }

    @Override  // TreeNode
    public final void onRangeChanged(EditSession session, int start, int end) {
        this.onUpdate(session, start, end);
    }

    @Override  // TreeNode
    public final void onEnd(EditSession session) {
        this.owner.onEnd(new PooledOffsetSample(session));
        // The session is stored as the owner's current only after the owner's onEnd has run, so
        // onEnd still sees the previous value.
        this.owner.current = session;
    }

    @Override  // TreeNode
    public final void onUpdate(EditSession session, int start, int end) {
        this.owner.onUpdate(new PooledOffsetSample(session), start, end);
    }
}
