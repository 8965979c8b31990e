// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

import android.os.Build;

/** Device facts the media copies log and a value read to make sure the class is set up. */
public final class Util {
    public static final int staticValue = Build.VERSION.SDK_INT;
    public static final String DEVICE_STRING = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + Build.VERSION.SDK_INT;
}
