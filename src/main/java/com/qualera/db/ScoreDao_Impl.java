/*
 * Maps ScoreTable objects to score_table. It builds an insert adapter and an update adapter once
 * in the constructor; each binds seven values in the order of its SQL column list, and the update
 * adds the id again for its WHERE clause. Reads hand a query task to CursorUtil.execute. Writes
 * come in two forms: one takes only the entity and goes through CursorUtil.execute with this DAO,
 * and the other takes a Database connection and calls an adapter directly. ScoreTable.getOrCreate
 * and saveIfBetter are the shown callers, and they use the overloads without a connection.
 */
package com.qualera.db;

import java.util.List;

import unnamed.AttemptOrScoreQuery;
import unnamed.ScoreDaoCallable;
import unnamed.TableReader;
import unnamed.CursorUtil;
import androidx.room.RoomDatabase;
import unnamed.UpdateAdapter;
import unnamed.InsertAdapter;
import unnamed.Database;
import unnamed.QueryStatement;

public final class ScoreDao_Impl implements ScoreDao {
   private final RoomDatabase db;
   private final InsertAdapter insertAdapter;
   private final UpdateAdapter updateAdapter;

   public ScoreDao_Impl(AppDB_Impl database) {
      this.db = database;
      this.insertAdapter = new InsertAdapter() {
         @Override
         public final void bind(QueryStatement statement, Object entity) {
            ScoreTable score = (ScoreTable) entity;
            statement.bindLong(1, score.id);
            String text = score.tag;
            // A null tag or subject is bound as SQL NULL. In a lookup such as findScore, a NULL
            // column does not match ordinary equality in SQLite.
            if(text == null) {
               statement.bindNull(2);
            } else {
               statement.bindText(2, text);
            }

            text = score.subject;
            if(text == null) {
               statement.bindNull(3);
            } else {
               statement.bindText(3, text);
            }

            statement.bindDouble(4, score.score);
            statement.bindDouble(5, score.percent);
            statement.bindLong(6, (long)score.time);
            statement.bindLong(7, score.updateDate);
         }

         @Override
         public final String createQuery() {
            // nullif turns an id of 0 into NULL so the database assigns the key. OR IGNORE skips a
            // conflicting row instead of failing.
            return "INSERT OR IGNORE INTO `score_table` (`id`,`tag`,`subject`,`score`,`percent`,`time`,`update_date`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
         }
      };
      this.updateAdapter = new UpdateAdapter() {
         @Override
         public final void bind(QueryStatement statement, Object entity) {
            ScoreTable score = (ScoreTable) entity;
            statement.bindLong(1, score.id);
            String text = score.tag;
            if(text == null) {
               statement.bindNull(2);
            } else {
               statement.bindText(2, text);
            }

            text = score.subject;
            if(text == null) {
               statement.bindNull(3);
            } else {
               statement.bindText(3, text);
            }

            statement.bindDouble(4, score.score);
            statement.bindDouble(5, score.percent);
            statement.bindLong(6, (long)score.time);
            statement.bindLong(7, score.updateDate);
            // The eighth placeholder repeats the id for the WHERE clause, so SET id leaves the key
            // unchanged.
            statement.bindLong(8, score.id);
         }

         @Override
         public final String createQuery() {
            return "UPDATE OR ABORT `score_table` SET `id` = ?,`tag` = ?,`subject` = ?,`score` = ?,`percent` = ?,`time` = ?,`update_date` = ? WHERE `id` = ?";
         }
      };
   }

   public List<ScoreTable> getScores(long lastFetch) {
      // lastFetch is handed unchanged to the read task, which runs through CursorUtil.execute.
      return (List)CursorUtil.execute(this.db, true, false, new TableReader(lastFetch, (byte)6));
   }

   public ScoreTable findScore(String tag, String subject) {
      // Returns a single row for the tag and subject pair. getOrCreate treats a null result as "no
      // row yet".
      return (ScoreTable)CursorUtil.execute(this.db, true, false, new AttemptOrScoreQuery(tag, subject, (byte)1));
   }

   /**
    * This overload goes through CursorUtil.execute; the overload taking a connection binds straight through
    * insertAdapter.
    */
   public Long insertScore(ScoreTable score) {
      return (Long)CursorUtil.execute(this.db, false, true, new ScoreDaoCallable(this, score, (byte)1));
   }

   public Long insertScore(ScoreTable score, Database connection) {
      // The Long returned here is unboxed into score.id by getOrCreate, so a null would throw
      // NullPointerException there.
      return (Long)this.insertAdapter.insertAndReturnId(connection, score);
   }

   public void updateScore(ScoreTable score, Database connection) {
      // Updates just this one row on the given connection.
      this.updateAdapter.handle(connection, score);
   }

   public void updateScore(ScoreTable score) {
      // Passes the task the same byte value type as insertScore but a different value, which
      // selects the update path inside ScoreDaoCallable.
      CursorUtil.execute(this.db, false, true, new ScoreDaoCallable(this, score, (byte)0));
   }
}
