package unnamed;

import androidx.media3.common.util.Util;

/** Facts about the media setup of this device. */
public final class MediaUtil {
    /** Device, model and platform, as written into media logs. */
    public static final String DEVICE_INFO = Util.DEVICE_DEBUG_INFO;
    public static final String tag = "Media";
}
