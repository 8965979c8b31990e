// Stand-in for the name the decompiled copies give Room's Migration; only the members they call.
package unnamed;

import androidx.room.migration.Migration;

/**
 * A database migration from startVersion to endVersion; Room's own Migration under this name.
 */
public abstract class SchemaMigration extends Migration {
    public SchemaMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
