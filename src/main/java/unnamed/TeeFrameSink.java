/*
 * Forwards each output-format event to two sinks, passing both the same four arguments unchanged.
 */
package unnamed;

import android.media.MediaFormat;

public final class TeeFrameSink implements FrameSink {
   public final FrameOutputSink primary;
   public final FrameSink secondary;

   public TeeFrameSink(FrameOutputSink primary, FrameSink secondary) {
      this.primary = primary;
      this.secondary = secondary;
   }

   @Override
   public final void onOutputFormat(long presentationTime, long releaseTime, FormatInfo formatInfo, MediaFormat mediaFormat) {
      // The secondary sink is notified before the primary; if it throws, the primary never
      // receives the event.
      this.secondary.onOutputFormat(presentationTime, releaseTime, formatInfo, mediaFormat);
      this.primary.onOutputFormat(presentationTime, releaseTime, formatInfo, mediaFormat);
   }
}
