// Stand-in for a renamed DataStore internal that the decompiled copies name; only the members they call.
package unnamed;

import java.util.LinkedHashSet;

/**
 * The key set that asks a migration to take every key.
 */
public final class MigrationKeySet {
    public static final LinkedHashSet allKeys = EmptyKeySet.INSTANCE;

    private MigrationKeySet() {
    }
}
