/*
 * Runs one usage DAO call as a DbFunction: invoke casts its argument to Database and hands it with
 * the usage row to the DAO, returning insertUsage's result for kind 0.
 */
package unnamed;

import com.qualera.db.UsageDao_Impl;
import com.qualera.db.UsageTable;

/**
 * Kind 0 inserts the usage row and returns its id; any other kind updates it.
 */
public final class UsageOperation implements DbFunction {
    public final byte kind;
    public final UsageDao_Impl dao;
    public final UsageTable usage;

    public UsageOperation(UsageDao_Impl dao, UsageTable usage, byte kind) {
        this.kind = kind;
        this.dao = dao;
        this.usage = usage;
    }

    @Override
    public final Object invoke(Object connection) {
        switch (kind) {
            case 0:
                return dao.insertUsage(usage, (Database) connection);
            // Every nonzero kind updates the row and returns null.
            default:
                dao.updateUsage(usage, (Database) connection);
                return null;
        }
    }
}
