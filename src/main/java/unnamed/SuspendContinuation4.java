/*
 * Resumes a suspended SuspendingOperation. resumeWith stores the delivered value in result, marks
 * label, and re-enters owner.execute with this object, returning whatever execute returns. The
 * fields state1 to state3, helper, pending and label are left for execute to read and write
 * between suspensions.
 */
package unnamed;

public final class SuspendContinuation4 extends ContinuationBase {
    public Object state1;
    public Object state2;
    public Object state3;
    public ResultCell helper;
    public PendingTask pending;
    public int label;
    public final SuspendingOperation owner;

    public SuspendContinuation4(SuspendingOperation owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    public Object result;

    @Override
    public final Object resumeWith(Object obj) {
        result = obj;
        // flag the continuation as resumed before re-entering the owner
        label = label | Integer.MIN_VALUE;
        return owner.execute(null, this);
    }
}
