package unnamed;

public final class ContinuationState2 extends ContinuationBase {
   public String savedText;
   public SavedState savedState;
   public SavedContext savedContext;
   public Object result;
   public int state;
   public final AsyncWorker outer;

   public ContinuationState2(AsyncWorker outer, ContinuationBase completion) {
      super(completion);
      this.outer = outer;
   }

   @Override
   public final Object resumeStep(Object result) {
      this.result = result;
      // the sign bit tells the called method that it is being resumed
      this.state |= Integer.MIN_VALUE;
      return this.outer.run(null, null, this);
   }
}
