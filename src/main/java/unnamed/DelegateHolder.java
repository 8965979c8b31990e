/*
 * Holds one FrameOutputSink, given at construction and fixed for the holder's life.
 */
package unnamed;

public final class DelegateHolder {
   public final FrameOutputSink delegate;

   public DelegateHolder(FrameOutputSink delegate) {
      this.delegate = delegate;
   }
}
