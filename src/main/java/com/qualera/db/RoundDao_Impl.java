/*
 * Maps RoundTable objects to and from round_table through two statement adapters built once in the
 * constructor, one for inserts and one for updates. Both adapters bind the same eleven values in
 * the order of the column list in their SQL, so a column change must be made in both bind and
 * createQuery together. Methods that take a Database connection call the adapters directly. The
 * other methods wrap the call in a task and hand it to CursorUtil.execute; write tasks also
 * receive this DAO and the entity.
 */
package com.qualera.db;

import java.util.ArrayList;
import java.util.List;

import unnamed.DaoTask;
import unnamed.QueryTask;
import unnamed.CursorUtil;
import androidx.room.RoomDatabase;
import unnamed.UpdateAdapter;
import unnamed.InsertAdapter;
import unnamed.Database;
import unnamed.QueryStatement;

public final class RoundDao_Impl implements RoundDao {
   private final RoomDatabase db;
   private final InsertAdapter insertAdapter;
   private final UpdateAdapter updateAdapter;

   public RoundDao_Impl(AppDB_Impl database) {
      this.db = database;
      this.insertAdapter = new InsertAdapter() {
         @Override
         public final void bind(QueryStatement statement, Object entity) {
            // The adapter receives a plain Object, so passing anything other than a RoundTable
            // fails here with ClassCastException.
            RoundTable round = (RoundTable) entity;
            statement.bindLong(1, round.id);
            statement.bindLong(2, round.resultId);
            statement.bindLong(3, (long)round.round);
            statement.bindDouble(4, round.totalScore);
            statement.bindLong(5, (long)round.totalTimeSpent);
            statement.bindDouble(6, round.totalMark);
            String subjects = round.subjects;
            // RoundTable starts subjects as an empty string, so NULL is stored only when a caller
            // has set the field to null.
            if(subjects == null) {
               statement.bindNull(7);
            } else {
               statement.bindText(7, subjects);
            }

            // Booleans are stored as 1 or 0 because the statement has no boolean binding.
            statement.bindLong(8, (long)(round.started ? 1 : 0));
            statement.bindLong(9, round.entryDate);
            statement.bindLong(10, round.submitDate);
            statement.bindLong(11, (long)(round.posted ? 1 : 0));
         }

         @Override
         public final String createQuery() {
            // An id of 0 becomes NULL through nullif, so a new row does not store 0 and the
            // database chooses the key. If the insert hits a constraint conflict, OR IGNORE skips
            // the row instead of raising an error.
            return "INSERT OR IGNORE INTO `round_table` (`id`,`result_id`,`round`,`total_score`,`total_time_spent`,`total_mark`,`subjects`,`started`,`entry_date`,`submit_date`,`posted`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
         }
      };
      this.updateAdapter = new UpdateAdapter() {
         @Override
         public final void bind(QueryStatement statement, Object entity) {
            RoundTable round = (RoundTable) entity;
            statement.bindLong(1, round.id);
            statement.bindLong(2, round.resultId);
            statement.bindLong(3, (long)round.round);
            statement.bindDouble(4, round.totalScore);
            statement.bindLong(5, (long)round.totalTimeSpent);
            statement.bindDouble(6, round.totalMark);
            String subjects = round.subjects;
            if(subjects == null) {
               statement.bindNull(7);
            } else {
               statement.bindText(7, subjects);
            }

            statement.bindLong(8, (long)(round.started ? 1 : 0));
            statement.bindLong(9, round.entryDate);
            statement.bindLong(10, round.submitDate);
            statement.bindLong(11, (long)(round.posted ? 1 : 0));
            // The twelfth placeholder repeats the id for the WHERE clause, so SET id writes back
            // the same value and the key never changes. For example, an object with id 7 updates
            // only row 7.
            statement.bindLong(12, round.id);
         }

         @Override
         public final String createQuery() {
            // OR ABORT makes a constraint violation cancel this statement and raise an error,
            // unlike the insert, which ignores conflicts.
            return "UPDATE OR ABORT `round_table` SET `id` = ?,`result_id` = ?,`round` = ?,`total_score` = ?,`total_time_spent` = ?,`total_mark` = ?,`subjects` = ?,`started` = ?,`entry_date` = ?,`submit_date` = ?,`posted` = ? WHERE `id` = ?";
         }
      };
   }

   public List<RoundTable> getAll() {
      // Reads pass true, false to CursorUtil.execute and writes pass false, true; new methods should keep that
      // pairing.
      return (List)CursorUtil.execute(this.db, true, false, new QueryTask((byte)16));
   }

   public Long insertRound(RoundTable round) {
      // Returns the Long produced by the task run through CursorUtil.execute.
      return (Long)CursorUtil.execute(this.db, false, true, new DaoTask(this, round, (byte)6));
   }

   public Long insertRound(RoundTable round, Database connection) {
      // Binds this one round on the caller's connection and returns the id that insertAndReturnId
      // reports.
      return (Long)this.insertAdapter.insertAndReturnId(connection, round);
   }

   public void updateRounds(Database connection, ArrayList<RoundTable> rounds) {
      // Applies the update statement to every round in the list on the given connection.
      this.updateAdapter.handleMultiple(connection, rounds);
   }

   public void insertRounds(ArrayList<RoundTable> rounds) {
      // Unlike insertRound, this returns nothing, so callers get no ids for the inserted rounds.
      CursorUtil.execute(this.db, false, true, new DaoTask(this, rounds, (byte)7));
   }
}
