/*
 * Carries out the bookmark operations on bookmark_table through the shared Room database: bulk
 * insert, a live view of all rows, delete all, and delete by id. Each operation is handed as a
 * task object to CursorUtil.execute; writes pass the flag pair false, true and reads pass true,
 * false. The adapters hold the insert and update SQL, and insertInTransaction runs the insert
 * adapter against a database handle supplied by the caller.
 */
package com.qualera.db;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.LiveData;

import unnamed.CursorUtil;
import unnamed.Database;
import unnamed.InsertAdapter;
import unnamed.LectureQuery;
import androidx.room.util.StringUtil;
import unnamed.QueryTask;
import unnamed.UpdateAdapter;
import unnamed.DaoTask;
import androidx.room.RoomDatabase;

public final class BookmarkDao_Impl implements BookmarkDao {
  private final RoomDatabase __db;

  private final InsertAdapter __insertAdapterOfBookmarkTable;

  private final UpdateAdapter __updateAdapterOfBookmarkTable;

  public BookmarkDao_Impl(AppDB_Impl __db) {
    this.__db = __db;
    this.__insertAdapterOfBookmarkTable = new BookmarkDao_Impl$1(this);
    this.__updateAdapterOfBookmarkTable = new BookmarkDao_Impl$2(this);
  }

  public final List<Long> insertAll(final ArrayList<BookmarkTable> bookmarkTables) {
    return (List<Long>)CursorUtil.execute(__db, false, true, new DaoTask(this, bookmarkTables, (byte) 0));
  }

  public final LiveData observeAll() {
    // Room's invalidation tracker runs the query when the LiveData is observed and again after
    // each change to bookmark_table; the false argument means the query is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"bookmark_table"}, false, () -> CursorUtil.execute(__db, true, false, new QueryTask((byte) 0)));
  }

  public final void deleteAll() {
    CursorUtil.execute(__db, false, true, new QueryTask((byte) 1));
  }

  public final void deleteByIds(final List<Long> ids) {
    // Builds the IN list with one placeholder per id; for example, ids [4, 7, 9] give "DELETE FROM
    // bookmark_table WHERE id IN (?,?,?)". A null list still gets one placeholder, and an empty
    // list gets none.
    StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM bookmark_table WHERE id IN (");
    final int _inputSize = ids == null ? 1 : ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    CursorUtil.execute(__db, false, true, new LectureQuery(_sql, ids, (byte) 0));
  }

  public final List insertInTransaction(Database db, ArrayList objectList) {
    // Inserts through the database handle given by the caller rather than through __db, and
    // returns the row ids the adapter reports.
    return __insertAdapterOfBookmarkTable.insertAndReturnIdsList(db,objectList);
  }
}
