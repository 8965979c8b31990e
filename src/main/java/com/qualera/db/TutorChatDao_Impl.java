/*
 * Stores and reads chat messages in tutor_chat_table, grouped by thread code. There is one insert
 * adapter, built in the constructor, and no update path, so messages are only added, read by
 * thread or deleted by thread. Deletes and reads hand a QueryExecutor carrying the thread code to
 * CursorUtil.execute. A list insert does the same with a DaoTask that carries this DAO, while the
 * overload that takes a Database connection binds the messages directly through the adapter and
 * returns their ids.
 */
package com.qualera.db;

import java.util.ArrayList;
import java.util.List;

import unnamed.DaoTask;
import unnamed.QueryExecutor;
import unnamed.CursorUtil;
import androidx.room.RoomDatabase;
import unnamed.InsertAdapter;
import unnamed.Database;
import unnamed.QueryStatement;

public final class TutorChatDao_Impl implements TutorChatDao {
   private final RoomDatabase db;
   private final InsertAdapter insertAdapter;

   public TutorChatDao_Impl(AppDB_Impl database) {
      this.db = database;
      this.insertAdapter = new InsertAdapter() {
         @Override
         public final void bind(QueryStatement statement, Object entity) {
            TutorChatTable message = (TutorChatTable) entity;
            statement.bindLong(1, message.id);
            String text = message.threadCode;
            // Each of the four text columns stores NULL when the field is null. data and role
            // default to empty strings in TutorChatTable, but threadCode and materialCode start
            // null.
            if(text == null) {
               statement.bindNull(2);
            } else {
               statement.bindText(2, text);
            }

            text = message.materialCode;
            if(text == null) {
               statement.bindNull(3);
            } else {
               statement.bindText(3, text);
            }

            text = message.data;
            if(text == null) {
               statement.bindNull(4);
            } else {
               statement.bindText(4, text);
            }

            text = message.role;
            if(text == null) {
               statement.bindNull(5);
            } else {
               statement.bindText(5, text);
            }

            statement.bindLong(6, message.entryDate);
         }

         @Override
         public final String createQuery() {
            // An id of 0 is bound as NULL so the database picks the key. OR IGNORE drops a
            // conflicting message silently instead of failing the whole batch.
            return "INSERT OR IGNORE INTO `tutor_chat_table` (`id`,`thread_code`,`material_code`,`data`,`role`,`entry_date`) VALUES (nullif(?, 0),?,?,?,?,?)";
         }
      };
   }

   public void deleteByThread(String threadCode) {
      // Deletion is keyed only by thread code and returns nothing, so callers cannot see how many
      // rows were removed.
      CursorUtil.execute(this.db, false, true, new QueryExecutor(threadCode, (byte)6));
   }

   public List<TutorChatTable> getByThread(String threadCode) {
      // Both this read and deleteByThread use QueryExecutor; only the byte value differs, and it
      // selects which query runs.
      return (List)CursorUtil.execute(this.db, true, false, new QueryExecutor(threadCode, (byte)7));
   }

   /**
    * Writes pass false, true to CursorUtil.execute and reads pass true, false.
    */
   public List<Long> insertMessages(ArrayList<TutorChatTable> messages) {
      return (List)CursorUtil.execute(this.db, false, true, new DaoTask(this, messages, (byte)8));
   }

   public List<Long> insertMessages(Database connection, ArrayList<TutorChatTable> messages) {
      // Returns the list of ids that insertAndReturnIdsList produces for the messages.
      return this.insertAdapter.insertAndReturnIdsList(connection, messages);
   }
}
