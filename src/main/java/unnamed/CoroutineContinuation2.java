/*
 * Holds the state of one suspended call into owner.execute: continueWith stores the resumed value,
 * sets the sign bit of label and re-enters execute, passing itself as the continuation.
 */
package unnamed;

public final class CoroutineContinuation2 extends ContinuationBase {
    public Object input;
    public Object result;
    public int label;

    public final CoroutineOwner owner;
    public CoroutineEnvironment context;

    public CoroutineContinuation2(CoroutineOwner owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object continueWith(Object input) {
        this.input = input;
        // flag the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
