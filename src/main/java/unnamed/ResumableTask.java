/*
 * Continuation for StreamJob.run: it stores the resumed result, marks its state and re-enters run
 * with itself.
 */
package unnamed;

import java.io.FileOutputStream;

public final class ResumableTask extends ContinuationBase {
   public final StreamJob owner;
   public int state;
   public Object input;
   public FileOutputStream cacheStream;
   public FileOutputStream logStream;

   public ResumableTask(StreamJob owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object continueWith(Object input) {
      this.input = input;
      // Sets the top bit of state while keeping the lower bits.
      this.state |= Integer.MIN_VALUE;
      return this.owner.run(null, this);
   }
}
