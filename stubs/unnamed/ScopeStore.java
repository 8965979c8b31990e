// Stand-in for a renamed Firebase internal that the decompiled copies name; only the members they call.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The shared preferences file that instance ids and their keys are kept in.
 */
public final class ScopeStore {
    /** The scope entries are filed under when none is named. */
    public static final Object DEFAULT_KEY = "";

    public final SharedPreferences prefs;

    public ScopeStore(Context context, String name) {
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
