/*
 * Carries out lecture activity operations on lecture_activity_table through the shared Room
 * database: insert one row, update many, read all, read by material codes, and read by id. Each
 * call builds a task and hands it to CursorUtil.execute; reads use the flags true, false and
 * writes use false, true. insertInTransaction and updateInTransaction run the insert and update
 * adapters against a database handle supplied by the caller.
 */
package com.qualera.db;

import java.util.List;

import unnamed.CursorUtil;
import unnamed.Database;
import unnamed.InsertAdapter;
import unnamed.LectureQuery;
import androidx.room.util.StringUtil;
import unnamed.QueryTask;
import unnamed.TableReader;
import unnamed.UpdateAdapter;
import unnamed.DaoTask;
import androidx.room.RoomDatabase;

public final class LectureActivityDao_Impl implements LectureActivityDao {
  private final RoomDatabase __db;

  private final InsertAdapter __insertAdapterOfLectureActivityTable;

  private final UpdateAdapter __updateAdapterOfLectureActivityTable;

  public LectureActivityDao_Impl(AppDB_Impl __db) {
    this.__db = __db;
    this.__insertAdapterOfLectureActivityTable = new LectureActivityDao_Impl$1(this);
    this.__updateAdapterOfLectureActivityTable = new LectureActivityDao_Impl$2(this);
  }

  public final Long insertAndReturnId(final LectureActivityTable lectureActivity) {
    // Returns the new row id as a boxed Long taken from the result of execute.
    return (Long)CursorUtil.execute(__db, false, true, new DaoTask(this, lectureActivity, (byte) 3));
  }

  public final void updateAll(final List<LectureActivityTable> lectureActivities) {
    // Rows are matched by id, so entries with no matching row change nothing.
    CursorUtil.execute(__db, false, true, new DaoTask(this, lectureActivities, (byte) 2));
  }

  public final List<LectureActivityTable> getAll() {
    return (List<LectureActivityTable>)CursorUtil.execute(__db, true, false, new QueryTask((byte) 5));
  }

  public final List<LectureActivityTable> getByMaterialCodes(final List<String> materialCodes) {
    // Builds the IN list with one placeholder per code; for example, ["M1", "M2"] gives "... WHERE
    // material_code IN (?,?)". A null list gets one placeholder, and an empty list gets none.
    StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM lecture_activity_table WHERE material_code IN (");
    final int _inputSize = materialCodes == null ? 1 : materialCodes.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return (List<LectureActivityTable>)CursorUtil.execute(__db, true, false, new LectureQuery(_sql, materialCodes, (byte) 1));
  }

  /**
   * Returns a list rather than a single object, even though it selects by one id.
   */
  public final List<LectureActivityTable> getById(final long id) {
    return (List<LectureActivityTable>)CursorUtil.execute(__db, true, false, new TableReader(id, (byte) 1));
  }

  public final Long insertInTransaction(LectureActivityTable lectureActivity, Database db) {
    return __insertAdapterOfLectureActivityTable.insertAndReturnId(db,lectureActivity);
  }

  public final void updateInTransaction(Database db, List objectList) {
    // Updates every object in the list with the update adapter, using the caller's handle rather
    // than __db.
    __updateAdapterOfLectureActivityTable.handleMultiple(db,objectList);
  }
}
