/*
 * Maps LiveChatMessageTable rows to live_chat_message_table. Two adapters built in the constructor
 * hold the insert and update SQL and bind entity fields to its placeholders; insertWith and
 * updateWith run them on a supplied connection. getByMessageId, getAll and clear pass their work
 * to query helpers through CursorUtil.call. insert, update and upsert hand this DAO and the row to
 * LiveChatUpsertCallable, each with a different byte tag.
 */
package com.qualera.db;

import java.util.List;

import unnamed.CursorUtil;
import unnamed.InsertAdapter;
import unnamed.Database;
import unnamed.LiveChatUpsertCallable;
import unnamed.QueryStatement;
import unnamed.QueryTask;
import androidx.room.RoomDatabase;
import unnamed.UpdateAdapter;
import unnamed.QueryExecutor;

public final class LiveChatMessageDao_Impl implements LiveChatMessageDao {
  private final RoomDatabase __db;

  /**
   * Both adapters are built once per DAO and reused for every insert and update made through it.
   */
  private final InsertAdapter __insertAdapterOfLiveChatMessageTable;

  private final UpdateAdapter __updateAdapterOfLiveChatMessageTable;

  public LiveChatMessageDao_Impl(AppDB_Impl __db) {
    this.__db = __db;
    this.__insertAdapterOfLiveChatMessageTable = new InsertAdapter<LiveChatMessageTable>() {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, and OR IGNORE drops a row that would break a
        // constraint rather than throwing.
        return "INSERT OR IGNORE INTO `live_chat_message_table` (`id`,`message_id`,`thread_code`,`role`,`status`,`data`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(QueryStatement statement, LiveChatMessageTable entity) {
        // Each of the five text columns goes through the same null check, so a null field is
        // stored as SQL NULL. The two timestamps are bound as longs.
        statement.bindLong(1, entity.id);
        if (entity.messageId == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.messageId);
        }
        if (entity.threadCode == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.threadCode);
        }
        if (entity.role == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.role);
        }
        if (entity.status == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.status);
        }
        if (entity.data == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.data);
        }
        statement.bindLong(7, entity.createdAt);
        statement.bindLong(8, entity.updatedAt);
      }
    };
    this.__updateAdapterOfLiveChatMessageTable = new UpdateAdapter<LiveChatMessageTable>() {
      @Override
      public String createQuery() {
        // The row is matched on id through the ninth parameter. OR ABORT ends the statement if the
        // new values break a constraint.
        return "UPDATE OR ABORT `live_chat_message_table` SET `id` = ?,`message_id` = ?,`thread_code` = ?,`role` = ?,`status` = ?,`data` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(QueryStatement statement, LiveChatMessageTable entity) {
        statement.bindLong(1, entity.id);
        if (entity.messageId == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.messageId);
        }
        if (entity.threadCode == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.threadCode);
        }
        if (entity.role == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.role);
        }
        if (entity.status == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.status);
        }
        if (entity.data == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.data);
        }
        statement.bindLong(7, entity.createdAt);
        statement.bindLong(8, entity.updatedAt);
        // Binding id a second time fills the WHERE placeholder; without it, the WHERE placeholder
        // would be left unbound.
        statement.bindLong(9, entity.id);
      }
    };
  }

  public final LiveChatMessageTable getByMessageId(final String id) {
    return CursorUtil.call(__db, true, false, new QueryExecutor(id, (byte) 2));
  }

  public final List<LiveChatMessageTable> getAll() {
    return CursorUtil.call(__db, true, false, new QueryTask((byte) 6));
  }

  public final void clear() {
    CursorUtil.call(__db, false, true, new QueryTask((byte) 7));
  }

  /**
   * The boxed result of CursorUtil.call is unboxed to a primitive long here, while insertWith
   * returns a Long.
   */
  public final long insert(final LiveChatMessageTable row) {
    return CursorUtil.call(__db, false, true, new LiveChatUpsertCallable(this, row, (byte) 1));
  }

  public final Long insertWith(final LiveChatMessageTable row, final Database _connection) {
    return __insertAdapterOfLiveChatMessageTable.insertAndReturnId(_connection, row);
  }

  /**
   * Returns an int unboxed from CursorUtil.call. updateWith itself returns the Integer from the
   * update adapter's handle.
   */
  public final int update(final LiveChatMessageTable row) {
    return CursorUtil.call(__db, false, true, new LiveChatUpsertCallable(this, row, (byte) 2));
  }

  public final Integer updateWith(final LiveChatMessageTable row, final Database _connection) {
    return __updateAdapterOfLiveChatMessageTable.handle(_connection, row);
  }

  /**
   * upsert uses tag 0 and discards any result.
   */
  public final void upsert(final LiveChatMessageTable row) {
    CursorUtil.call(__db, false, true, new LiveChatUpsertCallable(this, row, (byte) 0));
  }
}
