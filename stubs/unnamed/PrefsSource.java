// Stand-in for a renamed DataStore internal that the decompiled copies name; only the members they call.
package unnamed;

import android.content.SharedPreferences;

import java.util.Set;

/**
 * The shared preferences a migration reads, and the keys it may take (null: all of them).
 */
public final class PrefsSource {
    public final SharedPreferences prefs;
    public final Set allowedKeys;

    public PrefsSource(SharedPreferences prefs, Set allowedKeys) {
        this.prefs = prefs;
        this.allowedKeys = allowedKeys;
    }
}
