package unnamed;

import com.qualera.db.LectureTestDao_Impl;
import com.qualera.db.LectureTestTable;

/**
 * Kind 1 inserts the row and returns its id; any other kind updates the stored row with its id.
 */
public final class LectureTestCallable implements DbFunction {
    public final byte kind;
    public final LectureTestDao_Impl dao;
    public final LectureTestTable row;

    public LectureTestCallable(LectureTestDao_Impl dao, LectureTestTable row, byte kind) {
        this.kind = kind;
        this.dao = dao;
        this.row = row;
    }

    @Override
    public final Object invoke(Object connection) {
        switch (kind) {
            case 1:
                return dao.insertWith(row, (Database) connection);
            default:
                dao.updateWith(row, (Database) connection);
                return null;
        }
    }
}
