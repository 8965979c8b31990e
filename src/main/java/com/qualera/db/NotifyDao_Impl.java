/*
 * Maps NotifyTable rows to notify_table, with batch insert and update, a clear, and two observable
 * queries. Inserts and updates go either through CursorUtil.call with a NotifyDaoCallable, or
 * directly through the adapters on a caller's connection. observeAll and observeUnread wrap a
 * query in LiveData from the database's invalidation tracker, so observers get fresh results after
 * notify_table changes.
 */
package com.qualera.db;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.LiveData;

import unnamed.CursorUtil;
import unnamed.Database;
import unnamed.InsertAdapter;
import unnamed.NotifyDaoCallable;
import unnamed.QueryStatement;
import unnamed.QueryTask;
import androidx.room.RoomDatabase;
import unnamed.UpdateAdapter;

public final class NotifyDao_Impl implements NotifyDao {
  private final RoomDatabase __db;

  private final InsertAdapter __insertAdapterOfNotifyTable;

  private final UpdateAdapter __updateAdapterOfNotifyTable;

  public NotifyDao_Impl(AppDB_Impl __db) {
    this.__db = __db;
    this.__insertAdapterOfNotifyTable = new InsertAdapter<NotifyTable>() {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL on insert, and OR IGNORE skips a row that breaks a
        // constraint instead of raising an error.
        return "INSERT OR IGNORE INTO `notify_table` (`id`,`hash`,`title`,`category`,`body`,`action`,`read`,`deadline_date`,`entry_date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(QueryStatement statement, NotifyTable entity) {
        statement.bindLong(1, entity.id);
        if (entity.hash == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.hash);
        }
        if (entity.title == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.title);
        }
        if (entity.category == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.category);
        }
        if (entity.body == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.body);
        }
        if (entity.action == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.action);
        }
        // The boolean read column is stored as 1 for true and 0 for false.
        final int _tmp = entity.read ? 1 : 0;
        statement.bindLong(7, _tmp);
        statement.bindLong(8, entity.deadlineDate);
        statement.bindLong(9, entity.entryDate);
      }
    };
    this.__updateAdapterOfNotifyTable = new UpdateAdapter<NotifyTable>() {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `notify_table` SET `id` = ?,`hash` = ?,`title` = ?,`category` = ?,`body` = ?,`action` = ?,`read` = ?,`deadline_date` = ?,`entry_date` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(QueryStatement statement, NotifyTable entity) {
        statement.bindLong(1, entity.id);
        if (entity.hash == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.hash);
        }
        if (entity.title == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.title);
        }
        if (entity.category == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.category);
        }
        if (entity.body == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.body);
        }
        if (entity.action == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.action);
        }
        final int _tmp = entity.read ? 1 : 0;
        statement.bindLong(7, _tmp);
        statement.bindLong(8, entity.deadlineDate);
        statement.bindLong(9, entity.entryDate);
        // The tenth parameter is the WHERE id, so each row is updated in place by its own id.
        statement.bindLong(10, entity.id);
      }
    };
  }

  public final void clear() {
    CursorUtil.call(__db, false, true, new QueryTask((byte) 8));
  }

  public final LiveData observeAll() {
    // The tracker watches only notify_table, and the lambda reruns the query on each invalidation.
    // The false argument means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"notify_table"}, false, () -> CursorUtil.execute(__db, true, false, new QueryTask((byte) 9)));
  }

  public final LiveData observeUnread() {
    // Shares observeAll's table watch and changes only the query object, so both refresh on the
    // same writes.
    return __db.getInvalidationTracker().createLiveData(new String[] {"notify_table"}, false, () -> CursorUtil.execute(__db, true, false, new QueryTask((byte) 10)));
  }

  /**
   * Returns the list of ids reported by the callable, which receives this DAO, the rows and tag 0.
   */
  public final List<Long> insertAll(final ArrayList<NotifyTable> rows) {
    return CursorUtil.call(__db, false, true, new NotifyDaoCallable(this, rows, (byte) 0));
  }

  public final List<Long> insertAllWith(final Database _connection, final ArrayList<NotifyTable> rows) {
    return __insertAdapterOfNotifyTable.insertAndReturnIdsList(_connection, rows);
  }

  public final void updateAll(final ArrayList<NotifyTable> rows) {
    CursorUtil.call(__db, false, true, new NotifyDaoCallable(this, rows, (byte) 1));
  }

  /**
   * Runs the update adapter over all the rows on a connection the caller provides.
   */
  public final void updateAllWith(final Database _connection, final ArrayList<NotifyTable> rows) {
    __updateAdapterOfNotifyTable.handleMultiple(_connection, rows);
  }
}
