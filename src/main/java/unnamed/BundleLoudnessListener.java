/*
 * Returns the bundle it receives as-is, so the controller's proposed loudness parameters pass
 * through with no change from this listener.
 */
package unnamed;

import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.os.Bundle;

/** {@link LoudnessCodecController.OnLoudnessCodecUpdateListener} implementation using plain
 * {@link Bundle}s. */
public final class BundleLoudnessListener
        implements LoudnessCodecController.OnLoudnessCodecUpdateListener {

  @Override
  public final Bundle onLoudnessCodecUpdate(MediaCodec mediaCodec, Bundle mediaFormat) {
    return mediaFormat;
  }
}
