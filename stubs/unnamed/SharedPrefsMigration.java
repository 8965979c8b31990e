// Stand-in for a renamed DataStore internal that the decompiled copies name; only the members they call.
package unnamed;

import android.content.Context;

import java.util.Set;

/**
 * Moves the shared preferences file of a name into a data store: shouldRun says whether any of the
 * keys is still to move, migrate copies them.
 */
public final class SharedPrefsMigration {
    public final Context context;
    public final String name;
    public final Set keys;
    public final BinaryFunction shouldRun;
    public final TriFunction migrate;

    public SharedPrefsMigration(Context context, String name, Set keys, BinaryFunction shouldRun, TriFunction migrate) {
        this.context = context;
        this.name = name;
        this.keys = keys;
        this.shouldRun = shouldRun;
        this.migrate = migrate;
    }
}
