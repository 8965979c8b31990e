// Stand-in for a renamed androidx.activity internal that the decompiled copies name; only the
// members they call.
package unnamed;

import android.os.Bundle;

public final class UrlUtils {

    /** The entry kept under the key, or null. */
    public static Object readEntry(String key, Bundle bundle) {
        return bundle.get(key);
    }
}
