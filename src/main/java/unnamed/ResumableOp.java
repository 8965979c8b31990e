/*
 * Continuation frame for a DbFunction call: resume saves the result, sets the top bit of label (1
 * becomes 0x80000001) and re-enters CursorUtil.execute with this frame.
 */
package unnamed;

public final class ResumableOp extends ContinuationBase {
    public DbFunction owner;
    public ResultMapper context;
    public boolean flag;
    public int    label;
    public Object result;

    @Override
    public final Object resume(Object result) {
        this.result = result;
        label |= 0x80000000;
        return CursorUtil.execute((DbFunction) null, false, null, this);
    }

    public ResumableOp(ContextCallback callback) {
        super((ContextCallback) callback);
    }

}
