/*
 * Carries out challenge result operations on challenge_result_table through the shared Room
 * database: bulk insert, reading the results of one round, and deleting all rows. Each operation
 * is passed as a task to CursorUtil.execute; reads use the flags true, false and writes use false,
 * true. insertInTransaction runs the insert adapter against a database handle supplied by the
 * caller.
 */
package com.qualera.db;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChallengeResultLoader;
import unnamed.CursorUtil;
import unnamed.Database;
import unnamed.InsertAdapter;
import unnamed.QueryTask;
import unnamed.DaoTask;
import androidx.room.RoomDatabase;

public final class ChallengeResultDao_Impl implements ChallengeResultDao {
  private final RoomDatabase __db;

  private final InsertAdapter __insertAdapterOfChallengeResultTable;

  public ChallengeResultDao_Impl(AppDB_Impl __db) {
    this.__db = __db;
    this.__insertAdapterOfChallengeResultTable = new ChallengeResultDao_Impl$1(this);
  }

  public final List<Long> insertAll(final ArrayList<ChallengeResultTable> allResults) {
    return (List<Long>)CursorUtil.execute(__db, false, true, new DaoTask(this, allResults, (byte) 1));
  }

  public final List<ChallengeResultTable> getByRound(final int round) {
    return (List<ChallengeResultTable>)CursorUtil.execute(__db, true, false, new ChallengeResultLoader(round));
  }

  public final void deleteAll() {
    CursorUtil.execute(__db, false, true, new QueryTask((byte) 2));
  }

  public final List insertInTransaction(Database db, ArrayList objectList) {
    // Uses the caller's handle rather than __db; the ids come straight from the insert adapter.
    return __insertAdapterOfChallengeResultTable.insertAndReturnIdsList(db,objectList);
  }
}
