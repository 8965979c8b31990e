/*
 * Saved state of a suspended call driven by a StateMachine; resuming stores the result, flags the
 * resume in stateBits and re-enters owner.execute with this object as the continuation.
 */
package unnamed;

public final class ContinuationState extends ContinuationBase {
    public final StateMachine owner;
    public long elapsedNanos;
    public Object result;
    public ResultCell buffer;
    public ValueProvider3 source;
    public int stateBits;

    @Override
    public final Object resumeWithResult(Object result) {
        this.result = result;
        // sign bit flags that the suspended call is being resumed
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.execute(0L, null, this);
    }

    public ContinuationState(StateMachine owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }
}
