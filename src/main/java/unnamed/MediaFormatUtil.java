/*
 * Helpers for filling a MediaFormat. An integer is written only when it is not -1, and each
 * codec-specific buffer is stored under a key built from "csd-" and its list index.
 */
package unnamed;

import android.media.MediaFormat;

import java.nio.ByteBuffer;
import java.util.List;

public abstract class MediaFormatUtil {
  public static void setOptionalInteger(MediaFormat mediaFormat, String name, int value) {
    if (value != -1) {
      mediaFormat.setInteger(name, value);
    }
  }

  public static void setCodecSpecificData(MediaFormat mediaFormat, List<byte[]> data) {
    for (int i = 0; i < data.size(); i++) {
      String key = TextUtil.join(i, "csd-");
      mediaFormat.setByteBuffer(key, ByteBuffer.wrap((byte[]) data.get(i)));
    }
  }
}
