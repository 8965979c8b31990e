/*
 * Continuation frame for a suspended call. invokeSuspend stores the value it resumes with, sets
 * the sign bit of stateFlags, and runs dispatcher.execute again with this frame, returning what
 * that returns.
 */
package unnamed;

public final class ResumableCall extends ContinuationBase {
   public final ComponentBuilder dispatcher;
   public ComponentBuilder scope;
   public ResumeCursor cursor;
   public int stateFlags;
   public Object result;

   public ResumableCall(ComponentBuilder dispatcher, ContinuationBase completion) {
      super(completion);
      this.dispatcher = dispatcher;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.stateFlags |= Integer.MIN_VALUE;
      Object outcome = this.dispatcher.execute(this);
      return outcome;
   }
}
