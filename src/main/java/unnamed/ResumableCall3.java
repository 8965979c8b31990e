/*
 * Continuation object whose invokeSuspend stores the value it is resumed with and hands itself
 * back to ResumableOwner.resume.
 */
package unnamed;

import java.io.FileInputStream;

public final class ResumableCall3 extends ContinuationBase {
    public int label;
    public Object resultValue;
    public final ResumableOwner owner;
    public Object result;
    public FileInputStream stream;

    public ResumableCall3(ResumableOwner owner, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultValue = obj;
        // Setting the top bit leaves label negative after any resume, whatever its low bits held.
        this.label |= Integer.MIN_VALUE;
        return ResumableOwner.resume(this.owner, this);
    }
}
