package com.qualera.db;

import java.util.ArrayList;
import java.util.List;

import unnamed.DbOperation;
import unnamed.QueryExecutor;
import unnamed.a91;
import unnamed.fw1;
import unnamed.hc0;
import unnamed.jx1;
import unnamed.px1;

/**
 * Insert-only mapping for tutor_chat_table. There is no update adapter, and messages are removed
 * by thread code.
 */
public final class TutorChatDao_Impl implements TutorChatDao {
   private final fw1 db;
   private final hc0 insertAdapter;

   public TutorChatDao_Impl(AppDB_Impl database) {
      this.db = database;
      this.insertAdapter = new hc0() {
         @Override
         public final void a(px1 statement, Object entity) {
            TutorChatTable message = (TutorChatTable) entity;
            // Positions 1 to 6 follow the column list in b().
            statement.c(1, message.id);
            String text = message.threadCode;
            if(text == null) {
               statement.d(2);
            } else {
               statement.t(2, text);
            }

            text = message.materialCode;
            if(text == null) {
               statement.d(3);
            } else {
               statement.t(3, text);
            }

            text = message.data;
            if(text == null) {
               statement.d(4);
            } else {
               statement.t(4, text);
            }

            text = message.role;
            if(text == null) {
               statement.d(5);
            } else {
               statement.t(5, text);
            }

            statement.c(6, message.entryDate);
         }

         @Override
         public final String b() {
            // nullif stores an id of 0 as NULL. OR IGNORE skips a conflicting message instead of
            // failing.
            return "INSERT OR IGNORE INTO `tutor_chat_table` (`id`,`thread_code`,`material_code`,`data`,`role`,`entry_date`) VALUES (nullif(?, 0),?,?,?,?,?)";
         }
      };
   }

   public void deleteByThread(String threadCode) {
      a91.G(this.db, false, true, new QueryExecutor(threadCode, (byte)6));
   }

   public List<TutorChatTable> getByThread(String threadCode) {
      return (List)a91.G(this.db, true, false, new QueryExecutor(threadCode, (byte)7));
   }

   /**
    * Writes pass false, true to a91.G and reads pass true, false.
    */
   public List<Long> insertMessages(ArrayList<TutorChatTable> messages) {
      return (List)a91.G(this.db, false, true, new DbOperation(this, messages, (byte)8));
   }

   public List<Long> insertMessages(jx1 connection, ArrayList<TutorChatTable> messages) {
      return this.insertAdapter.d(connection, messages);
   }
}
