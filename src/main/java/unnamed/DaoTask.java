/*
 * Wraps one DAO write as a DbFunction so it can run inside CursorUtil.execute. The caller supplies
 * a DAO object, its argument and a kind byte, and invoke casts all three and calls the matching
 * method on the connection it is handed. Inserts return the DAO's result and updates return null.
 */
package unnamed;

import com.qualera.db.BookmarkDao_Impl;
import com.qualera.db.ChallengeResultDao_Impl;
import com.qualera.db.LectureActivityDao_Impl;
import com.qualera.db.LectureActivityTable;
import com.qualera.db.QuestionAttemptDao_Impl;
import com.qualera.db.QuestionAttemptTable;
import com.qualera.db.ResultDao_Impl;
import com.qualera.db.RoundDao_Impl;
import com.qualera.db.RoundTable;
import com.qualera.db.TutorChatDao_Impl;
import com.qualera.db.UserDao_Impl;
import com.qualera.db.UserTable;

import java.util.ArrayList;
import java.util.List;

/**
 * One DAO write run on the connection it is handed. The kind picks the DAO and the write:
 * 0 bookmarks, 1 challenge results, 2 and 3 lecture activity (update list, insert one),
 * 4 question attempt, 5 results, 6 and 7 rounds (insert one, update list), 8 tutor chat messages,
 * 9 and 10 user (insert one, update list).
 */
public final class DaoTask implements DbFunction {
    public final byte kind;
    public final Object dao;
    public final Object arg;

    public DaoTask(Object dao, Object arg, byte kind) {
        this.kind = kind;
        this.dao = dao;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object connection) {
        // The connection must implement Database, as CursorUtil's Connection does; otherwise this
        // cast throws.
        Database db = (Database) connection;
        // dao and arg must have the types that the kind's case casts to; a mismatch throws
        // ClassCastException before anything is written.
        switch (kind) {
            case 0:
                return ((BookmarkDao_Impl) dao).insertInTransaction(db, (ArrayList) arg);
            case 1:
                return ((ChallengeResultDao_Impl) dao).insertInTransaction(db, (ArrayList) arg);
            case 2:
                ((LectureActivityDao_Impl) dao).updateInTransaction(db, (List) arg);
                return null;
            case 3:
                // Unlike the list writes, the single-row calls here and for kinds 4, 6 and 9 take
                // the row first and the database second.
                return ((LectureActivityDao_Impl) dao).insertInTransaction((LectureActivityTable) arg, db);
            case 4:
                return ((QuestionAttemptDao_Impl) dao).insertAttemptInConnection((QuestionAttemptTable) arg, db);
            case 5:
                return ((ResultDao_Impl) dao).insertResultsInConnection(db, (ArrayList) arg);
            case 6:
                return ((RoundDao_Impl) dao).insertRound((RoundTable) arg, db);
            case 7:
                ((RoundDao_Impl) dao).updateRounds(db, (ArrayList) arg);
                return null;
            case 8:
                return ((TutorChatDao_Impl) dao).insertMessages(db, (ArrayList) arg);
            case 9:
                return ((UserDao_Impl) dao).insertUserRow((UserTable) arg, db);
            // Kind 11 updates one question attempt row in place.
            case 11:
                ((QuestionAttemptDao_Impl) dao).updateAttemptInConnection((QuestionAttemptTable) arg, db);
                return null;
            // Every other kind, including 10 and any unlisted value, lands here, and its arg is
            // treated as a list of user rows.
            default:
                ((UserDao_Impl) dao).updateUserRows(db, (ArrayList) arg);
                return null;
        }
    }
}
