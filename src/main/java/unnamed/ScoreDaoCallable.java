/*
 * Runs one score write against the database object passed to invoke. Kind 0 calls dao.updateScore
 * and returns null, and any other kind returns the value of dao.insertScore. The DAO, row and kind
 * are fixed at construction, so each instance always performs the same write.
 */
package unnamed;

import com.qualera.db.ScoreDao_Impl;
import com.qualera.db.ScoreTable;

public final class ScoreDaoCallable implements DbFunction {
    public final byte kind;
    public final ScoreDao_Impl dao;
    public final ScoreTable table;

    public ScoreDaoCallable(ScoreDao_Impl dao, ScoreTable table, byte kind) {
        this.kind = kind;
        this.dao = dao;
        this.table = table;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                dao.updateScore(table, (Database) obj);
                return null;
            }
            default: {
                return dao.insertScore(table, (Database) obj);
            }
        }
    }
}
