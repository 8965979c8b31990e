/*
 * Forwards track output calls to one of two targets, chosen on every call by currentOutput. The
 * constructor's output is used while useFallback is false, and an internal PendingOutput once it
 * is true. Sample metadata, sample data, writes and both read methods follow that switch.
 * setFormat always goes to primary, and setSampleOffset does nothing.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DelegatingTrackOutput implements TrackOutput {
   public final TrackOutput primary;
   public final TrackOutput initialOutput;
   public final PendingOutput pendingOutput;
   /**
    * Kept in an AtomicBoolean so that a change made on one thread is seen by the next
    * currentOutput call on another thread.
    */
   public final AtomicBoolean useFallback;

   public DelegatingTrackOutput(TrackOutput primary) {
      this.primary = primary;
      this.initialOutput = primary;
      this.pendingOutput = new PendingOutput();
      this.useFallback = new AtomicBoolean(false);
   }

   @Override
   public final void sampleMetadata(long timeUs, int flags, int size, int offset, ByteArrayKey cryptoData) {
      this.currentOutput().sampleMetadata(timeUs, flags, size, offset, cryptoData);
   }

   @Override
   public final void sampleData(ByteArrayBuffer data, int length, int mode) {
      this.currentOutput().sampleData(data, length, mode);
   }

   @Override
   public final int readFrom(StreamReader input, int length, boolean allowEndOfInput) {
      return this.currentOutput().readFrom(input, length, allowEndOfInput);
   }

   @Override
   public final void setSampleOffset(long offset) {
   }

   @Override
   public final void writeBytes(int length, ByteArrayBuffer data) {
      this.currentOutput().writeBytes(length, data);
   }

   @Override
   public final int readFromStream(StreamReader input, int length, boolean allowEndOfInput) {
      return this.currentOutput().readFromStream(input, length, allowEndOfInput);
   }

   @Override
   public final void setFormat(FormatInfo format) {
      // The format always reaches primary, even after calls have moved to pendingOutput.
      this.primary.setFormat(format);
   }

   public final TrackOutput currentOutput() {
      // Returns pendingOutput when useFallback is true, otherwise initialOutput, which the
      // constructor sets to the same object as primary.
      return (TrackOutput)(this.useFallback.get() ? this.pendingOutput : this.initialOutput);
   }
}
