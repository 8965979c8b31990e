/*
 * Maps LectureTestTable rows to and from lecture_test_table. The constructor builds an insert
 * adapter and an update adapter, whose bind methods fill the SQL placeholders from entity fields;
 * insertWith and updateWith apply them on a connection the caller supplies. The other public
 * methods pass their arguments, with a byte tag, to helper objects run through CursorUtil.call
 * against the stored database, and return what that call yields.
 */
package com.qualera.db;

import java.util.List;

import unnamed.CursorUtil;
import unnamed.InsertAdapter;
import unnamed.LectureQuery;
import unnamed.LectureTestCallable;
import androidx.room.util.StringUtil;
import unnamed.QueryExecutor;
import unnamed.QueryStatement;
import androidx.room.RoomDatabase;
import unnamed.TableReader;
import unnamed.UpdateAdapter;
import unnamed.Database;

public final class LectureTestDao_Impl implements LectureTestDao {
  private final RoomDatabase __db;

  /**
   * Each adapter's bind order must match the column order in its own query text. Adding a column
   * means editing the query and every index after it.
   */
  private final InsertAdapter __insertAdapterOfLectureTestTable;

  private final UpdateAdapter __updateAdapterOfLectureTestTable;

  public LectureTestDao_Impl(AppDB_Impl __db) {
    this.__db = __db;
    this.__insertAdapterOfLectureTestTable = new InsertAdapter<LectureTestTable>() {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL in id when the entity's id is 0, the field's default. OR IGNORE
        // skips a row that breaks a constraint instead of raising an error.
        return "INSERT OR IGNORE INTO `lecture_test_table` (`id`,`material_code`,`first_score`,`best_score`,`attempt_count`,`best_attempt_number`,`first_result`,`best_result`,`first_time_spent`,`best_time_spent`,`first_date`,`best_date`,`last_date`,`entry_date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(QueryStatement statement, LectureTestTable entity) {
        statement.bindLong(1, entity.id);
        // A null string is bound as SQL NULL explicitly rather than passed to bindText.
        if (entity.materialCode == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.materialCode);
        }
        statement.bindLong(3, entity.firstScore);
        statement.bindLong(4, entity.bestScore);
        statement.bindLong(5, entity.attemptCount);
        statement.bindLong(6, entity.bestAttemptNumber);
        if (entity.firstResult == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.firstResult);
        }
        if (entity.bestResult == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.bestResult);
        }
        statement.bindLong(9, entity.firstTimeSpent);
        statement.bindLong(10, entity.bestTimeSpent);
        statement.bindLong(11, entity.firstDate);
        statement.bindLong(12, entity.bestDate);
        statement.bindLong(13, entity.lastDate);
        statement.bindLong(14, entity.entryDate);
      }
    };
    this.__updateAdapterOfLectureTestTable = new UpdateAdapter<LectureTestTable>() {
      @Override
      public String createQuery() {
        // OR ABORT stops the statement on a constraint violation. The row is found by its id, and
        // id is also written back with that same value.
        return "UPDATE OR ABORT `lecture_test_table` SET `id` = ?,`material_code` = ?,`first_score` = ?,`best_score` = ?,`attempt_count` = ?,`best_attempt_number` = ?,`first_result` = ?,`best_result` = ?,`first_time_spent` = ?,`best_time_spent` = ?,`first_date` = ?,`best_date` = ?,`last_date` = ?,`entry_date` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(QueryStatement statement, LectureTestTable entity) {
        statement.bindLong(1, entity.id);
        if (entity.materialCode == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.materialCode);
        }
        statement.bindLong(3, entity.firstScore);
        statement.bindLong(4, entity.bestScore);
        statement.bindLong(5, entity.attemptCount);
        statement.bindLong(6, entity.bestAttemptNumber);
        if (entity.firstResult == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.firstResult);
        }
        if (entity.bestResult == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.bestResult);
        }
        statement.bindLong(9, entity.firstTimeSpent);
        statement.bindLong(10, entity.bestTimeSpent);
        statement.bindLong(11, entity.firstDate);
        statement.bindLong(12, entity.bestDate);
        statement.bindLong(13, entity.lastDate);
        statement.bindLong(14, entity.entryDate);
        // Parameter 15 fills the WHERE id = ? clause, after the fourteen SET values.
        statement.bindLong(15, entity.id);
      }
    };
  }

  public final LectureTestTable getByMaterialCode(final String code) {
    return CursorUtil.call(__db, true, false, new QueryExecutor(code, (byte) 1));
  }

  public final List<LectureTestTable> getByMaterialCodes(final List<String> codes) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM lecture_test_table WHERE material_code IN (");
    // One placeholder is emitted per code; for example, three codes give IN (?,?,?). A null list
    // still gets one placeholder, so the IN list is never empty.
    final int _inputSize = codes == null ? 1 : codes.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return CursorUtil.call(__db, true, false, new LectureQuery(_sql, codes, (byte) 2));
  }

  public final List<LectureTestTable> getByEntryDate(final long date) {
    return CursorUtil.call(__db, true, false, new TableReader(date, (byte) 2));
  }

  public final Long insert(final LectureTestTable row) {
    return CursorUtil.call(__db, false, true, new LectureTestCallable(this, row, (byte) 1));
  }

  /**
   * Works on a connection the caller already holds and makes no CursorUtil call of its own.
   */
  public final Long insertWith(final LectureTestTable row, final Database _connection) {
    return __insertAdapterOfLectureTestTable.insertAndReturnId(_connection, row);
  }

  public final void updateWith(final LectureTestTable row, final Database _connection) {
    __updateAdapterOfLectureTestTable.handle(_connection, row);
  }

  /**
   * insert and upsert differ only in the byte tag that LectureTestCallable receives along with
   * this DAO and the row.
   */
  public final void upsert(final LectureTestTable row) {
    CursorUtil.call(__db, false, true, new LectureTestCallable(this, row, (byte) 0));
  }
}
